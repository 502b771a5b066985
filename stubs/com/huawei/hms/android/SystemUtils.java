// Stand-in for the Huawei HMS base SDK, which cannot be had here: tells a Huawei / EMUI device from the
// build properties.
package com.huawei.hms.android;

import android.os.Build;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEMUI() {
        return Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains("EMUI");
    }
}
