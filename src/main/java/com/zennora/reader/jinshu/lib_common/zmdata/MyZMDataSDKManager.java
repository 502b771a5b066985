package com.zennora.reader.jinshu.lib_common.zmdata;

import android.app.Application;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

/**
 * Starts the data (analytics) SDK after privacy consent. No data SDK is part of this build, so
 * starting only records that it was asked for.
 */
public class MyZMDataSDKManager {

    private static boolean initialized;

    public static void init(Application application) {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
        LogUtils.info("MyZMDataSDKManager", "init");
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
