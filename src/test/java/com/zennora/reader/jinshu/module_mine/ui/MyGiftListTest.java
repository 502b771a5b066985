/*
 * Checks the gift list opened by its route. The test waits for the server's two gifts, reads the
 * first gift's name and taps the second gift's button. It then checks that the web page started
 * from the list points at that gift's page.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyGiftListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The gift list, opened by its route: it lists the server's gifts, and a gift's button opens the
 * page that claims it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftListTest {

    /**
     * Serves the gift list and the gift pages' base URL.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void listsTheServersGiftsAndTheButtonOpensTheClaimPage() {
        // Opened from no activity, so follow reads the application's started intent.
        ARouter.getInstance().build("/mine/activity/gift_list").navigation();
        MyGiftListActivity gifts = MineCashTest.follow(null, MyGiftListActivity.class);
        RecyclerView rows = gifts.mViewBinding.rvAmgl;
        // Two gifts are expected from the server before rows are read.
        ApiServerRule.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItems().size() == 2 ? rows : null);
        // firstRow returns the laid-out first row, whose name view holds the first gift's name.
        assertEquals("Bookmark set", ((TextView) OnScreen.firstRow(rows).findViewById(R.id.tv_item_imgl_name)).getText().toString());

        // Row 1's button is tapped, so the started page must be for gift 2.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_imgl_btn).performClick();
        // This start comes from the gift activity itself, so its shadow is polled rather than the
        // application's.
        Intent web = ApiServerRule.await(() -> shadowOf(gifts).getNextStartedActivity());
        // Only the end of the "url" extra is compared, which leaves the host out of the check.
        assertTrue(web.getStringExtra("url").endsWith("pages/gift/2.html"));
    }
}
