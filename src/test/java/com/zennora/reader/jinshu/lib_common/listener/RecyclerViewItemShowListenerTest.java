/*
 * Checks which positions RecyclerViewItemShowListener reports on a real RecyclerView laid out in a
 * Robolectric activity. It also checks when a position is reported again after it leaves and
 * re-enters the view, and that a staggered grid with an empty span reports only its item.
 * Visibility comes from a fixed 200 x 300 layout of 100 px rows, which layOut runs again after
 * each scroll.
 */
package com.zennora.reader.jinshu.lib_common.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecyclerViewItemShowListenerTest {

    @Test
    public void anItemIsToldOnceUntilItLeavesTheViewUnlessToldOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three 100 px rows fill the 300 px height, so positions 0 to 2 are the visible ones.
        RecyclerView list = laidOutList(activity, new LinearLayoutManager(activity), 20);

        List<Integer> shown = new ArrayList<>();
        List<Integer> shownOnce = new ArrayList<>();
        RecyclerViewItemShowListener again = new RecyclerViewItemShowListener(shown::add);
        // The true flag makes this listener report each position at most once over its life.
        RecyclerViewItemShowListener once = new RecyclerViewItemShowListener(true, shownOnce::add);
        again.checkVisibleItems(list);
        once.checkVisibleItems(list);
        assertEquals(List.of(0, 1, 2), shown);

        // Scroll rows 0-2 out and back in: told again, except by the tell-once listener.
        list.scrollToPosition(10);
        // scrollToPosition only asks for a new layout, and layOut runs it so the listeners see the
        // new rows. Scrolling down brings 10 in at the bottom, so 8, 9 and 10 are visible.
        layOut(list);
        again.checkVisibleItems(list);
        once.checkVisibleItems(list);
        list.scrollToPosition(0);
        layOut(list);
        again.checkVisibleItems(list);
        once.checkVisibleItems(list);

        assertEquals(List.of(0, 1, 2, 8, 9, 10, 0, 1, 2), shown);
        // The tell-once listener skips the second 0, 1, 2, since it has reported them already.
        assertEquals(List.of(0, 1, 2, 8, 9, 10), shownOnce);
    }

    @Test
    public void aStaggeredGridWithFewerItemsThanSpansTellsItsItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = laidOutList(activity, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), 1);

        // One item, two spans: the second span is empty.
        List<Integer> shown = new ArrayList<>();
        // With no view in the second span, the layout manager has no position for that span, and
        // only position 0 must be reported.
        new RecyclerViewItemShowListener(shown::add).checkVisibleItems(list);
        assertEquals(List.of(0), shown);
    }

    private static void layOut(RecyclerView list) {
        // Exact specs make the list 200 x 300 whatever its parent is, and layout places it at the
        // origin. Without this pass the rows have no bounds to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
    }

    /** A list of count rows 100 px high, laid out in a 200 x 300 window. */
    private static RecyclerView laidOutList(Activity activity, RecyclerView.LayoutManager layoutManager, int count) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(200, 300));
        layOut(list);
        return list;
    }
}
