/*
 * Opens the share page the way a web page's share call does. AndroidInterface.shareUrlToWx runs
 * from a plain activity, and the share activity is built from the intent it starts. The @Before
 * step does this for each test, so both tests start with the panel open. One test checks the
 * WeChat and QQ messages when neither app is installed. The other posts to the square and waits
 * for the page to close.
 */
package com.zennora.reader.jinshu.module_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_share.databinding.ShareMainActivityBinding;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;
import com.zennora.reader.jinshu.module_webview.AndroidInterface;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The share panel, opened the way a web page's share call opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMainActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private ShareMainActivity share;

    @Before
    public void openFromWebShare() throws ReflectiveOperationException {
        // Stores the white-host list with the same host as the page URL handed to AndroidInterface
        // below, since the share call comes from a page on that host.
        MMKVUtils.getInstance().putString("mmkv_account_white_hosts", "[\"h5.example.com\"]");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AndroidInterface(null, page, "https://h5.example.com/task", null)
                .shareUrlToWx(7, "https://h5.example.com/book/1001", 1001, "The Lantern Keeper", "A drowned city", "");
        // The share page is started from the calling activity, so the intent is read from that
        // activity's shadow.
        Intent next = ApiServerRule.await(() -> shadowOf(page).getNextStartedActivity());
        share = Robolectric.buildActivity(ShareMainActivity.class, next).setup().get();
        // Gives the share page one second of looper time to load before a test reads its views.
        settle();
    }

    @Test
    public void webShareShowsThePanelAndWeChatAndQqAreNotInstalled() {
        ShareMainActivityBinding binding = (ShareMainActivityBinding) share.getBinding();
        assertEquals("The Lantern Keeper", OnScreen.check(binding.tvTitle).getText().toString());
        OnScreen.check(binding.llSharePanel);

        OnScreen.check(share.findViewById(R.id.iv_share_main_wx)).performClick();
        // The test device has no WeChat app, so the click shows this message instead of sharing.
        assertEquals("请先安装微信才能分享哦", ShadowToast.getTextOfLatestToast());
        // Lets the first click's work run out before the QQ click, so the latest toast is the QQ
        // message.
        settle();
        OnScreen.check(share.findViewById(R.id.tv_share_main_qq)).performClick();
        assertEquals("请先安装QQ客户端才能分享哦", ShadowToast.getTextOfLatestToast());
        // Neither missing app closes the page.
        assertFalse(share.isFinishing());
    }

    @Test
    public void squarePostGoesToTheServerAndClosesThePage() {
        OnScreen.check(share.findViewById(R.id.iv_share_main_square)).performClick();
        // The square editor's field appears only after the square icon is clicked. The lambda's
        // null keeps the wait going until it exists.
        EditText content = ApiServerRule.await(() -> share.findViewById(R.id.et_square_content));
        settle();
        OnScreen.check(content).setText("worth a read");
        OnScreen.check(share.findViewById(R.id.tv_square_publish)).performClick();

        // Publishing sends the post to the server, and the page finishes once the request is done.
        // The wait ends when isFinishing turns true.
        ApiServerRule.await(() -> share.isFinishing() ? Boolean.TRUE : null);
    }

    /**
     * Twenty 50 ms steps give the main looper 1 s of time. Unlike the search test's settle, this
     * one does not yield to other threads.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
