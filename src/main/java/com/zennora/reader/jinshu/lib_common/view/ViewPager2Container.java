package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame around a ViewPager2 inside another scrolling parent: a drag that is more horizontal than
 * vertical stays with the pager (the parent is asked not to take it), a vertical one goes to the parent.
 */
public class ViewPager2Container extends FrameLayout {

    private final int touchSlop;
    private float startX;
    private float startY;

    public ViewPager2Container(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            float dy = Math.abs(ev.getY() - startY);
            if (dx > touchSlop || dy > touchSlop) {
                getParent().requestDisallowInterceptTouchEvent(dx > dy);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
