/*
 * Reports which adapter positions of a RecyclerView have become visible as the list scrolls. Each
 * scroll callback, and each call to reportVisibleItems or reset, runs checkVisibleItems. That
 * method works out the visible position range from the layout manager, remembers the positions
 * seen on the previous check, and reports only positions that are not in that set; with reportOnce
 * it also skips any position already reported since the last reset. The optional rect listener
 * gets the scroll direction and the edges of the first or last visible item. Only linear-family
 * and staggered grid layout managers are handled; with any other, nothing is reported.
 */
package com.zennora.reader.jinshu.lib_common.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches a list's scrolling and tells which item positions came into view. A position is told
 * again after it left the view, unless the listener was made to tell each position once (until
 * reset). The rect listener hears the scroll direction and where the top item sits.
 */
public class RecyclerViewItemShowListener extends RecyclerView.OnScrollListener {

    public interface OnItemShownListener {
        void onItemShown(int position);
    }

    public interface OnVisiblePositionChangeListener {
        void onVisiblePositionChanged(int firstPosition, int lastPosition);
    }

    /** The list stopped scrolling. */
    public interface OnScrollIdleListener {
        void onScrollIdle();
    }

    public interface OnItemVisibleRectChangeListener {
        default void onScrollUp(int dy, int visibleTop, int visibleDown, int totalHeight, int position) {
        }

        default void onScrollDown(int dy, int visibleTop, int visibleDown, int totalHeight, int position) {
        }

        default void onItemTopChanged(int topItemTopMaxOffset, int topItemBottomOffset, int topItemTopOffset, int screenHeight, int position) {
        }

        default void onItemFullyVisible(int visibleTop, int visibleDown, int totalHeight, int position, int lastPosition) {
        }

        default void onItemBottomChanged(int topItemTopMaxOffset, int topItemBottomOffset, int topItemTopOffset, int screenHeight, int position) {
        }

        /** Each item in view when the list asks for its visible items (reportVisibleItems); first is the first visible position. */
        default void onItemInitVisible(int visibleTop, int visibleDown, int screenHeight, int position, int first) {
        }
    }

    /**
     * When true, a position is reported at most once until reset; when false, it is reported each
     * time it comes back into view.
     */
    private final boolean reportOnce;
    private OnItemShownListener onItemShownListener;
    private OnItemVisibleRectChangeListener rectChangeListener;
    private OnVisiblePositionChangeListener visiblePositionChangeListener;
    private OnScrollIdleListener scrollIdleListener;
    private RecyclerView recyclerView;
    /**
     * Positions found visible on the last check; a position in this set is not reported again
     * while it stays visible.
     */
    private final Set<Integer> visiblePositions = new HashSet<>();
    /**
     * Every position reported since the last reset; it is filled whatever reportOnce is, but only
     * consulted when reportOnce is true.
     */
    private final Set<Integer> reportedPositions = new HashSet<>();

    /**
     * This and the single-listener constructor pass reportOnce as false.
     */
    public RecyclerViewItemShowListener() {
        this(false, null);
    }

    public RecyclerViewItemShowListener(OnItemShownListener listener) {
        this(false, listener);
    }

    public RecyclerViewItemShowListener(boolean reportOnce, OnItemShownListener listener) {
        this.reportOnce = reportOnce;
        this.onItemShownListener = listener;
    }

    public RecyclerViewItemShowListener(OnItemShownListener listener, OnItemVisibleRectChangeListener rectChangeListener) {
        this(false, listener);
        this.rectChangeListener = rectChangeListener;
    }

    public RecyclerViewItemShowListener(OnItemShownListener listener, OnScrollIdleListener scrollIdleListener) {
        this(false, listener);
        this.scrollIdleListener = scrollIdleListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        // Only the change to idle is forwarded; dragging and settling states are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollIdleListener != null) {
            scrollIdleListener.onScrollIdle();
        }
    }

    public void setOnVisiblePositionChangeListener(OnVisiblePositionChangeListener listener) {
        this.visiblePositionChangeListener = listener;
    }

    /** Listens to this list from now on (null stops listening to the last one). */
    public void setRecyclerView(RecyclerView view) {
        // Returning early for the same list keeps this listener from being added to it twice.
        if (recyclerView == view) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }
        recyclerView = view;
        if (view != null) {
            view.addOnScrollListener(this);
        }
    }

    public void attach(RecyclerView view) {
        setRecyclerView(view);
    }

    /** Forgets what was shown and tells the list's visible items anew. */
    public void reset(RecyclerView view) {
        // Clearing both sets makes every currently visible position count as new, so the check
        // below reports all of them, even with reportOnce.
        visiblePositions.clear();
        reportedPositions.clear();
        checkVisibleItems(view);
    }

    public void resetShownItems(RecyclerView view) {
        reset(view);
    }

    public void reportVisibleItems(RecyclerView view) {
        checkVisibleItems(view);
        // The init pass runs only with a rect listener, and checkVisibleItems has already run, so
        // shown positions are reported before the init callbacks.
        int[] range = rectChangeListener == null || view == null ? null : visibleRange(view);
        if (range == null) {
            return;
        }
        for (int position = range[0]; position <= range[1]; position++) {
            View child = view.getLayoutManager().findViewByPosition(position);
            if (child != null) {
                // Top and bottom are the child's pixel edges within the list, so a first item
                // partly scrolled off can have a negative top.
                rectChangeListener.onItemInitVisible(child.getTop(), child.getBottom(), view.getHeight(), position, range[0]);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Visibility is rechecked on every scroll event, whichever way it moves; only the rect
        // callbacks depend on dy.
        checkVisibleItems(view);
        if (rectChangeListener != null && dy > 0) {
            int[] range = visibleRange(view);
            if (range != null) {
                // dy above zero means the content moved up, toward later positions; the first and
                // last visible positions fill the visibleTop and visibleDown slots, and the first
                // position is passed again as position.
                rectChangeListener.onScrollUp(dy, range[0], range[1], view.getHeight(), range[0]);
                View top = view.getLayoutManager().findViewByPosition(range[0]);
                if (top != null) {
                    // Passes the first visible item's height, bottom and top, in the order of the
                    // max offset, bottom offset and top offset parameters.
                    rectChangeListener.onItemTopChanged(top.getHeight(), top.getBottom(), top.getTop(), view.getHeight(), range[0]);
                }
            }
        } else if (rectChangeListener != null && dy < 0) {
            int[] range = visibleRange(view);
            if (range != null) {
                rectChangeListener.onScrollDown(dy, range[0], range[1], view.getHeight(), range[0]);
                // Moving the other way reports the last visible item, the one at the bottom edge,
                // instead of the first.
                View bottom = view.getLayoutManager().findViewByPosition(range[1]);
                if (bottom != null) {
                    rectChangeListener.onItemBottomChanged(bottom.getHeight(), bottom.getBottom(), bottom.getTop(), view.getHeight(), range[1]);
                }
            }
        }
    }

    /** Tells the positions that are in view now and were not in view before. */
    public void checkVisibleItems(RecyclerView view) {
        if (view == null) {
            return;
        }
        int[] range = visibleRange(view);
        if (range == null) {
            return;
        }
        if (visiblePositionChangeListener != null) {
            // Called on every check with the current range, even when it has not changed.
            visiblePositionChangeListener.onVisiblePositionChanged(range[0], range[1]);
        }
        Set<Integer> nowVisible = new HashSet<>();
        Rect rect = new Rect();
        for (int position = range[0]; position <= range[1]; position++) {
            View child = view.getLayoutManager().findViewByPosition(position);
            // getLocalVisibleRect is false when no part of the child is on screen; otherwise it
            // fills rect with the visible part in the child's own coordinates.
            if (child == null || !child.getLocalVisibleRect(rect)) {
                continue;
            }
            nowVisible.add(position);
            // An item is fully visible when its visible height equals its own height; this fires
            // on every check while the item stays fully visible, not just once.
            if (rectChangeListener != null && rect.height() == child.getHeight()) {
                rectChangeListener.onItemFullyVisible(rect.top, rect.bottom, view.getHeight(), position, range[1]);
            }
            // Example: the last check saw {3,4,5} and this one sees {4,5,6}, so only 6 is
            // reported; if 3 later comes back it is reported again, unless reportOnce is set.
            if (visiblePositions.contains(position) || (reportOnce && reportedPositions.contains(position))) {
                continue;
            }
            reportedPositions.add(position);
            if (onItemShownListener != null) {
                onItemShownListener.onItemShown(position);
            }
        }
        // The set is replaced, not added to, so positions that scrolled out can be reported when
        // they return.
        visiblePositions.clear();
        visiblePositions.addAll(nowVisible);
    }

    private static int[] visibleRange(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        int first;
        int last;
        if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the arrays, one entry per span.
            int[] firsts = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int[] lasts = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // The start values let min and max replace them. Spans with no item give -1, which is
            // skipped for the first position and has no effect on the max; for example, firsts
            // [2,-1] and lasts [5,4] give the range 2 to 5.
            first = Integer.MAX_VALUE;
            last = -1;
            for (int value : firsts) {
                if (value >= 0) {
                    first = Math.min(first, value);
                }
            }
            for (int value : lasts) {
                last = Math.max(last, value);
            }
        } else {
            return null;
        }
        // An empty list gives -1 (RecyclerView.NO_POSITION), and a staggered layout with no items
        // leaves first at MAX_VALUE; both return null, so callers do nothing.
        if (first < 0 || last < first) {
            return null;
        }
        return new int[]{first, last};
    }
}
