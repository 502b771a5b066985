package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * The host of a native ad view decides whether the view keeps touch events from its parents.
 */
public interface OnWxAdvNativeControl {

    boolean isStopInterceptTouchEvent();
}
