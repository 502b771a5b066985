package com.zennora.reader.jinshu.lib_common.bind;

import android.view.View;

/**
 * Avatar frames, badges and decoration icons: shown while the user has one (a level, a
 * decoration id or a count above 0), hidden otherwise. keepSpace hides without giving up the
 * view's place.
 */
public class DecorationBindingAdapter {

    public static void bindDecoration(View view, int value, boolean keepSpace) {
        int hidden = keepSpace ? View.INVISIBLE : View.GONE;
        view.setVisibility(value > 0 ? View.VISIBLE : hidden);
    }

    public static void bindDecorationIcon(View view, int value, boolean keepSpace) {
        bindDecoration(view, value, keepSpace);
    }

    public static void setAvatarDecoration(View view, int value, boolean keepSpace) {
        bindDecoration(view, value, keepSpace);
    }

    public static void setDecorationIcon(View view, int value, boolean keepSpace) {
        bindDecoration(view, value, keepSpace);
    }

    public static void setBadgeDecoration(View view, int value, boolean keepSpace) {
        bindDecoration(view, value, keepSpace);
    }

    public static void setFrameDecoration(View view, int value, boolean keepSpace) {
        bindDecoration(view, value, keepSpace);
    }
}
