/*
 * Writes the ad module's log lines through LogUtils under the tag LianAd: log and d write at debug
 * level, the other two at warning level.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.util.Log;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

/**
 * Log lines of the ad module, under one tag.
 */
public class AdLogUtils {
    public static final String TAG = "LianAd";

    public static void log(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void d(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void logThrowable(Throwable throwable) {
        // The whole trace, causes included, goes out as one warning.
        LogUtils.w(TAG, Log.getStackTraceString(throwable));
    }

    public static void logWarn(String msg) {
        LogUtils.w(TAG, msg);
    }
}
