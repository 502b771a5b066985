/*
 * Reports the soft keyboard's height to one listener per activity by watching global layouts of
 * that activity's decor view. Registering first drops any earlier listener for the same activity.
 * It then adds a layout listener that measures the gap below the visible frame and passes on only
 * changes. The static map links each activity to its layout listener, so unregistering can detach
 * it from the same view tree observer.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells an activity the soft keyboard's height (0 when hidden): the part of the window the visible
 * frame leaves out at the bottom.
 */
public class Keyboard4Utils {

    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * Keyed by activity; an entry stays here until unregisterKeyboardHeightListener removes it.
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    public static void registerKeyboardHeightListener(Activity activity, OnKeyboardHeightListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        // Keeps at most one layout listener per activity; without this, a second register would
        // leave the first one attached and still reporting.
        unregisterKeyboardHeightListener(activity);
        final View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 can never be a measured height, since heights are clamped to 0 or more, so the
            // first layout always reports, even 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // Example: decor height 2400 and visible bottom 1500 give 900; with the keyboard
                // hidden the visible bottom is 2400 and the result is 0. The clamp turns a visible
                // frame past the view's bottom into 0 rather than a negative.
                int height = Math.max(0, root.getHeight() - visible.bottom);
                // Global layouts fire often, so only a changed height reaches the listener.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregisterKeyboardHeightListener(Activity activity) {
        // A null result means the activity was never registered or was already unregistered, and
        // then nothing else happens.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
