package com.zennora.reader.jinshu.lib_common.utils;

import android.content.res.Resources;

/**
 * The status bar's height in pixels, from the system dimension (24dp when it has none).
 */
public class StatusBarUtils {

    public static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }
}
