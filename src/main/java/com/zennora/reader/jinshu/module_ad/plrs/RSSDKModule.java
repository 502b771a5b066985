package com.zennora.reader.jinshu.module_ad.plrs;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the 瑞狮 (Evvitra) mediation once, with the app key of the first RS slot requested.
 */
public class RSSDKModule {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initSDK(String appKey) {
        if (!isSdkInit() && !TextUtils.isEmpty(appKey)) {
            EvvitraSDkManager.getInstance().init(LianAdSdk.getApplication(), appKey);
            initialized.set(true);
        }
    }

    public static boolean isSdkInit() {
        return initialized.get();
    }
}
