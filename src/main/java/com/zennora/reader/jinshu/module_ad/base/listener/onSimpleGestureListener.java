package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.MotionEvent;

/**
 * A fling over a native ad view (flingType tells the direction).
 */
public interface onSimpleGestureListener {

    void onFling(MotionEvent e1, MotionEvent e2, int flingType);
}
