package com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces;

import android.view.View;

/**
 * Told when a finger goes down on a like button, before the tap is decided.
 */
public interface OnFingerDowningListener {
    void onFingerDown(View view);

    /** The finger went up. */
    default void onFingerUp(View view) {
    }

    /** The touch was taken away. */
    default void onFingerCancel() {
    }
}
