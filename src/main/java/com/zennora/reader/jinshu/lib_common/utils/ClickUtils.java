package com.zennora.reader.jinshu.lib_common.utils;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Guards against repeated taps: a click within the interval of the last accepted one is fast.
 */
public class ClickUtils {

    public static final int DEFAULT_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * True when less than intervalMillis passed since the last accepted click; otherwise the click
     * is accepted and its time kept.
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * Widens the view's touch area by the given pixels on each side, through its parent's
     * TouchDelegate.
     */
    public static void expandTouchArea(final View view, final int left, final int top, final int right, final int bottom) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.left -= left;
            bounds.top -= top;
            bounds.right += right;
            bounds.bottom += bottom;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
