package com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces;

import android.view.View;

/**
 * Asked to play the like animation over the view that was liked.
 */
public interface OnLikeAnimationListener {
    void doLikeAnimation(View targetView);
}
