/*
 * Reports the install channel and whether the app is debuggable. The channel is read from the
 * manifest's CHANNEL meta-data on the first getChannel call and is cached in a static field for
 * the rest of the process. Any failure during that read gives DEFAULT_CHANNEL.
 */
package com.zennora.reader.jinshu.lib_common.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

/**
 * The distribution channel, read from the manifest meta-data CHANNEL ("default" when absent).
 */
public class ChannelUtils {

    public static final String DEFAULT_CHANNEL = "default";
    /**
     * This is null until the first getChannel call. readChannel never returns null, so the
     * manifest is read only once.
     */
    private static String channel;

    public static String getChannel() {
        if (channel == null) {
            channel = readChannel();
        }
        return channel;
    }

    private static String readChannel() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // get() is used instead of getString because a numeric manifest value is stored as
                // an Integer. For example, 1001 becomes "1001" through toString.
                Object value = metaData.get("CHANNEL");
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    return value.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        // A missing bundle, a missing or empty value, or any exception thrown while reading all
        // fall back to "default".
        return DEFAULT_CHANNEL;
    }

    /**
     * A debuggable build.
     */
    public static boolean isDebug() {
        try {
            // Tests the single FLAG_DEBUGGABLE bit in the application flags. Any failure counts as
            // not debuggable.
            return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * No channel of this build is an ad-free one.
     */
    public static boolean isNoAdChannel() {
        return false;
    }
}
