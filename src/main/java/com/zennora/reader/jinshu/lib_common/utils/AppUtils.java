package com.zennora.reader.jinshu.lib_common.utils;

import android.content.pm.ApplicationInfo;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;

/**
 * Which app of the family this build is, told by its package name: the jinshu app, the wangshu
 * app, or the fit app.
 */
public class AppUtils {

    public enum APP {
        JINSHU,
        WANGSHU,
        FIT
    }

    public static class AppInfo {
        public String app_name;
        public String package_name;
    }

    public static APP getApp() {
        String packageName = Utils.getApp().getPackageName();
        if (packageName.contains(".jinshu")) {
            return APP.JINSHU;
        }
        if (packageName.contains(".fit")) {
            return APP.FIT;
        }
        return APP.WANGSHU;
    }

    public static APP getCurrentApp() {
        return getApp();
    }

    public static AppInfo getAppInfo() {
        AppInfo info = new AppInfo();
        ApplicationInfo applicationInfo = Utils.getApp().getApplicationInfo();
        info.package_name = Utils.getApp().getPackageName();
        info.app_name = String.valueOf(Utils.getApp().getPackageManager().getApplicationLabel(applicationInfo));
        return info;
    }

    public static boolean isFitApp() {
        return getApp() == APP.FIT;
    }

    /** The jinshu app's install group. */
    public static boolean isPrimaryChannel() {
        return getApp() == APP.JINSHU;
    }

    /** The fit app's install group. */
    public static boolean isSecondaryChannel() {
        return getApp() == APP.FIT;
    }

    /**
     * Optional features show unless the server closed them all for this account.
     */
    public static boolean isFeatureOn() {
        return !UserAccountUtils.isCloseForAll();
    }
}
