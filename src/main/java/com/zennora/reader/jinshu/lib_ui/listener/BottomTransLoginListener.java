package com.zennora.reader.jinshu.lib_ui.listener;

/**
 * The page under a BottomTransLoginView, told when the bar's close button is tapped.
 */
public interface BottomTransLoginListener {
    void onCloseClick();
}
