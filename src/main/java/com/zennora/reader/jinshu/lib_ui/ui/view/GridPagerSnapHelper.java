/*
 * Makes a horizontally scrolling RecyclerView settle on page starts, where a page holds row times
 * column items. findTargetSnapPosition picks the target page for a fling. findSnapView picks the
 * nearest page-start child when scrolling ends without a fling. calculateDistanceToFinalSnap gives
 * the horizontal offset that brings that child to the start edge. idleListener then reports a
 * newly settled page once, using selectedPosition to skip repeats.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Pages a horizontal list (or horizontal grid) by whole pages of row x column items: a fling or a
 * drag ends with the first item of a page at the list's start.
 */
public class GridPagerSnapHelper extends SnapHelper {

    /**
     * Told the first position of the page the list comes to rest on.
     */
    public interface OnPageSelectedListener {
        /**
         * position is always a multiple of row times column, because only page-start views are
         * chosen as snap views.
         */
        void onPageSelected(int position);
    }

    public final int row;
    public final int column;
    /**
     * Cached so findSnapView and calculateDistanceToFinalSnap do not build a new helper on every
     * call.
     */
    public OrientationHelper horizontalHelper;
    public OnPageSelectedListener onPageSelectedListener;
    /**
     * Starts as NO_POSITION so the first settled page is always reported.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public final RecyclerView.OnScrollListener idleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only a scroll that has come to rest is considered.
            if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                return;
            }
            View snapView = findSnapView(recyclerView.getLayoutManager());
            if (snapView == null) {
                // No page start is attached, so there is nothing to report.
                return;
            }
            int position = recyclerView.getLayoutManager().getPosition(snapView);
            // Stops the same page being reported again, for example after a small drag that snaps
            // back.
            if (position != selectedPosition) {
                selectedPosition = position;
                if (onPageSelectedListener != null) {
                    onPageSelectedListener.onPageSelected(position);
                }
            }
        }
    };

    public GridPagerSnapHelper(int row, int column) {
        // Values are clamped to at least 1, so pageSize is never 0 and the divisions and modulo
        // that use it cannot fail.
        this.row = Math.max(1, row);
        this.column = Math.max(1, column);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.onPageSelectedListener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // Removing the listener first means attaching to the same list twice does not add it
            // twice.
            recyclerView.removeOnScrollListener(idleListener);
            recyclerView.addOnScrollListener(idleListener);
        }
    }

    public int pageSize() {
        return row * column;
    }

    /**
     * The first position of the page a fling from currentPosition lands on, forward when
     * velocityX is positive.
     */
    public int targetPosition(int currentPosition, int velocityX, int itemCount) {
        // Example with row 2, column 3 (page size 6), currentPosition 8 and itemCount 14: page =
        // 1, a positive velocity makes it 2, last = 13 / 6 = 2, and the result is 12. A zero or
        // negative velocity returns 6, the start of the current page.
        int page = currentPosition / pageSize();
        if (velocityX > 0) {
            page++;
        }
        // The max with 0 covers an empty list, where (0 - 1) / 6 is 0, so the result is position
        // 0.
        int last = Math.max(0, (itemCount - 1) / pageSize());
        return Math.min(Math.max(page, 0), last) * pageSize();
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[1] stays 0, because only horizontal scrolling is snapped.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = helper(layoutManager);
            // A positive value scrolls forward until the child's start meets the padded start
            // edge.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally() || layoutManager.getChildCount() == 0) {
            return null;
        }
        OrientationHelper helper = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            // Only the first item of a page can be a snap view. If no such item is attached, this
            // returns null and no snap happens.
            if (position % pageSize() != 0) {
                continue;
            }
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returning NO_POSITION leaves a fling to the layout manager's normal handling.
        if (!layoutManager.canScrollHorizontally() || layoutManager.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // The first attached child stands in for the current position. It may be a partly
        // scrolled-off item from the previous page.
        View first = layoutManager.getChildAt(0);
        return targetPosition(layoutManager.getPosition(first), velocityX, layoutManager.getItemCount());
    }

    public OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when the layout manager changes, so it never measures against a
        // stale one.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
