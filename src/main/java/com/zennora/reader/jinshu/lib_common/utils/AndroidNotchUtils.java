/*
 * Detects a display cutout by reading the root insets of the activity's decor view. A context that
 * is not an Activity, or an API level below P, counts as having no cutout.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Whether the screen of the context's window has a cutout.
 */
public class AndroidNotchUtils {

    public static boolean hasNotchScreen(Context context) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null while the decor view is not attached, so an early call reports no
        // cutout.
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
