package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Display cutouts (notches): whether the window has one, and letting the page draw beside it.
 */
public class NotchUtil {

    public static boolean checkNotch(Activity activity, WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * On a window with a notch the page may use the short edges beside it.
     */
    public static void adaptNotch(Activity activity, WindowInsets insets) {
        if (activity == null || !checkNotch(activity, insets)) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }
}
