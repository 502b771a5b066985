/*
 * Each touch gesture on this host hands its direction choice to the parent: at the down event it
 * tells its ancestors not to intercept, then, once a move passes the touch slop, it lets them
 * intercept again unless the move is mostly horizontal and the first child can still scroll that
 * way.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a horizontally scrolling list that sits inside a ViewPager2: while the list can still
 * scroll the way the finger moves, the pager is kept from taking the gesture.
 */
public class NestedScrollableHost extends FrameLayout {

    /**
     * Scaled pixel distance a finger must travel from the down point before the direction is
     * judged.
     */
    public final int touchSlop;
    /**
     * Down-point coordinates; every later move is measured against these, not against the previous
     * move.
     */
    public float startX;
    public float startY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || getParent() == null) {
            return super.onInterceptTouchEvent(e);
        }
        // Claiming the gesture at the down event keeps the pager from taking the first moves
        // before the slop is passed.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - startX;
            float dy = e.getY() - startY;
            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                // A finger moving right (dx > 0) pulls content toward its start, so direction -1
                // is checked; e.g. dx 30, dy 5 asks canScrollHorizontally(-1).
                boolean childScrolls = horizontal && child.canScrollHorizontally(dx > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(childScrolls);
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
