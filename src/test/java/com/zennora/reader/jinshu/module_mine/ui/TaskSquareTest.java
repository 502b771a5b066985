/*
 * Checks the task square, opened as the reward page. The test waits for its RecyclerView to hold
 * three cards. It then reads the first card's title, deadline and markers and the second card's
 * title. After a tap on the first card it waits until that card's "new" marker is gone.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.TaskSquareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The task square, opened as the reward page: it shows the server's task cards with their
 * deadlines and markers, and a tapped new card loses its "new" marker.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSquareTest {

    /**
     * Serves the task cards and handles the request made when a card is tapped.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theRewardPageShowsTheServersTasksAndATappedNewTaskIsNoLongerNew() {
        // Opened from no activity, so follow reads the application's started intent.
        JumpPageUtil.openRewardPage();
        TaskSquareActivity page = MineCashTest.follow(null, TaskSquareActivity.class);
        // The list view can be absent at first, so it is looked up again on each poll, and the
        // wait goes on until it has three cards.
        RecyclerView cards = ApiServerRule.await(() -> {
            RecyclerView list = page.findViewById(R.id.rv_task_square);
            return list != null && list.getAdapter().getItemCount() == 3 ? list : null;
        });
        View first = OnScreen.firstRow(cards);
        assertEquals("Read 30 minutes", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The deadline is shown with the "截止时间：" prefix before the server's date.
        assertEquals("截止时间：2026-12-31", ((TextView) first.findViewById(R.id.tv_end_time)).getText().toString());
        // The first card carries both the "new" and the heat markers.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_task_new).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_task_heat).getVisibility());
        assertEquals("Share a book", ((TextView) cards.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());

        // Tapping the first card is what should clear its "new" marker.
        first.performClick();
        // The first row is fetched again on each poll, because rebinding may place the card in a
        // different view.
        ApiServerRule.await(() -> OnScreen.firstRow(cards).findViewById(R.id.iv_task_new).getVisibility() == View.GONE ? true : null);
    }
}
