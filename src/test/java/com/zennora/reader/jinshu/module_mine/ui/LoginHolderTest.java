/*
 * Checks the one-click login page reached through the pre-login popup route. The test follows the
 * route to the page and reads its layouts and agreement text. It then taps WeChat login and
 * searches the window's view tree for the agreement popup. Finally it taps "other ways" and checks
 * that the other login page starts and this page finishes.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_login.view.AgreeUserPrivacyPop;
import com.zennora.reader.jinshu.module_mine.LoginHolderActivity;
import com.zennora.reader.jinshu.module_mine.databinding.LoginHolderActivityBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The one-click login page, opened by the route the mine tab's login takes when the Getui
 * pre-login is ready: it shows the phone-number layout with its agreements; WeChat login with the
 * agreement unticked asks for the agreement first, and "other ways" goes to the other login page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHolderTest {

    /**
     * ApiServerRule is shared by every test here; its static await polls a supplier until it
     * returns non-null.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void weChatLoginWithoutTheAgreementAsksForItAndOtherWaysOpenTheOtherLogin() {
        // The route is started from no activity, so the started intent is recorded on the
        // application, which is why follow gets null as its source.
        ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
        LoginHolderActivity page = MineCashTest.follow(null, LoginHolderActivity.class);
        LoginHolderActivityBinding binding = page.binding;
        // The phone-number layout (layoutPpw) must be the one shown and layoutCpw hidden; the
        // agreement text must carry the privacy-policy title.
        assertEquals(View.VISIBLE, binding.layoutPpw.getVisibility());
        assertEquals(View.GONE, binding.layoutCpw.getVisibility());
        assertTrue(binding.privacyTextPpw.getText().toString().contains("《隐私政策》"));

        // The agreement checkbox is never ticked in this test, so the WeChat tap must raise the
        // agreement popup instead of logging in.
        OnScreen.check(binding.btnWxLoginPpw).performClick();
        // Idling the main looper lets the popup attach to the window before the view tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(page.getWindow().getDecorView()));

        // The "other ways" tap is checked through the application's next started intent, which
        // must name OtherActivity, and the login page must be finishing.
        OnScreen.check(binding.tvGotoOtherPpw).performClick();
        Intent next = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.zennora.reader.jinshu.module_login.ui.OtherActivity", next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * A depth-first search of the view tree that returns the first AgreeUserPrivacyPop in child
     * order, or null when none is attached.
     */
    private static AgreeUserPrivacyPop find(View view) {
        if (view instanceof AgreeUserPrivacyPop) {
            return (AgreeUserPrivacyPop) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AgreeUserPrivacyPop found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
