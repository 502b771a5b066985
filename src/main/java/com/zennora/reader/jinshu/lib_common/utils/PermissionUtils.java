/*
 * Builds an application-details settings intent for this package and starts it. If starting fails,
 * it writes an error log line instead of throwing.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's settings, where its permissions are granted.
 */
public class PermissionUtils {

    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application context, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing settings activity or any other failure is logged, not thrown.
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.e("PermissionUtils", "no settings page: " + e.getMessage());
        }
    }

    /**
     * Alias of openAppSettings.
     */
    public static void openPermissionSetting(Context context) {
        openAppSettings(context);
    }
}
