package com.zennora.reader.jinshu.lib_common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Device facts the reports and the account use: Android id, model, which app markets are
 * installed. The OAID helper library is not present, so OAID counts as unsupported.
 */
public class DeviceUtils {

    /** Package names of the app markets whose presence is reported. */
    private static final String[] APP_MARKET_PACKAGES = {
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.heytap.market",
            "com.bbk.appstore",
            "com.tencent.android.qqdownloader",
            "com.qihoo.appstore",
            "com.baidu.appsearch",
            "com.wandoujia.phoenix2",
            "com.meizu.mstore",
            "com.sec.android.app.samsungapps",
    };

    private static String deviceId;

    /**
     * Reads the device id once, after privacy consent.
     */
    public static void initDeviceInfo() {
        ReaderApplication app = ReaderApplication.getInstance();
        if (app != null) {
            deviceId = getAndroidId(app);
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceInfo();
        }
        return deviceId == null ? "" : deviceId;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The app markets of APP_MARKET_PACKAGES installed on this device.
     */
    public static Set<String> getAppMarketPackages() {
        Set<String> installed = new HashSet<>();
        ReaderApplication app = ReaderApplication.getInstance();
        if (app == null) {
            return installed;
        }
        PackageManager pm = app.getPackageManager();
        for (String pkg : APP_MARKET_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                installed.add(pkg);
            } catch (Throwable ignored) {
            }
        }
        return installed;
    }

    public static Set<String> getInterestSet() {
        return getAppMarketPackages();
    }

    /**
     * OAID comes from the msaoaidsec library, which only loads on a device that ships it.
     */
    public static boolean isOaidSupported() {
        ReaderApplication app = ReaderApplication.getInstance();
        return app != null && app.isSoLoaded();
    }

    /**
     * Devices that may read the phone state without the runtime grant: none are listed.
     */
    public static boolean isPermissionExemptDevice() {
        return false;
    }
}
