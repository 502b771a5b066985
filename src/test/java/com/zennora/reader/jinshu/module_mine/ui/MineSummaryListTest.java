package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineSummaryListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The summary list, opened by its route: the server's summaries under their books' title rows,
 * newest book first; one deleted from its "more" sheet leaves the list and the server, and its
 * book's title row goes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSummaryListTest {

    /**
     * The rule's get fetches a raw server response as a string, which the test searches by plain
     * text.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Declared throws Exception because server.get can throw IOException.
     */
    @Test
    public void listsTheServersSummariesByBookAndDeletesOneFromItsMoreSheet() throws Exception {
        ARouter.getInstance().build("/mine/summaryList").navigation();
        MineSummaryListActivity page = MineCashTest.follow(null, MineSummaryListActivity.class);
        RecyclerView rows = page.mViewBinding.rvSummary;
        // Five rows in all, summaries mixed with their books' title rows.
        ApiServerRule.await(() -> rows.getAdapter().getItemCount() == 5 ? rows : null);
        OnScreen.firstRow(rows);
        // Row 2's text is the summary this test later deletes.
        String content = ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_summary_content)).getText().toString();
        String listed = server.get("v3/readsummary/mine?page=0&size=5");
        // The text must appear in the listing (index above 0) and ahead of the last "book" key, so
        // it is listed before the final book.
        assertTrue(listed.indexOf(content) > 0 && listed.indexOf(content) < listed.lastIndexOf("\"book\""));
        // Row 3 is expected to have view type 1.
        assertEquals(1, rows.getAdapter().getItemViewType(3));

        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_summary_more).performClick();
        // Idling lets the sheet show, so its delete entry can be found in the page window's view
        // tree.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        page.getWindow().getDecorView().findViewById(R.id.tv_summary_delete).performClick();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Five rows drop to three: the summary and its book's title row both leave, as that book
        // had only this summary.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Polls until the server's listing no longer holds the text; true ends the wait and null
        // keeps it going. IOException is rethrown as AssertionError because the supplier cannot
        // throw checked exceptions.
        ApiServerRule.await(() -> {
            try {
                return server.get("v3/readsummary/mine?page=0&size=5").contains(content) ? null : true;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(server.get("v3/readsummary/mine?page=0&size=5").contains(content));
    }
}
