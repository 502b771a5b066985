/*
 * Keeps a process-wide flag saying whether the CQ SDK has been set up, and performs that setup
 * from an app id. initSdk builds a config from the LianAdSdk options (debug mode, channel, device
 * OAID, with the personal strategy agreed). It initializes the SDK manager only in the main
 * process, but marks the flag in either case. An empty id or a set flag makes it a no-op, and a
 * thrown error leaves the flag false. The reward adapter checks isInitialized before each request.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.text.TextUtils;
import android.util.Log;

import com.weltadex.cqadsdk.CQAdSDKConfig;
import com.weltadex.cqadsdk.CQAdSDKManager;
import com.zennora.reader.jinshu.lib_common.utils.ProcessUtil;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * android 广告模块初始化
 */
public class CQSDKModule implements IModuleInit {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public int getModuleType() {
        return 16384;
    }

    public static void initSdk(String adAppId) {
        if (!isInitialized() && !TextUtils.isEmpty(adAppId)) {
            try {
                // Other processes skip the SDK call yet still set the flag, so requests there
                // proceed as if set up.
                if (ProcessUtil.isMainProcess(LianAdSdk.getApplication())) {
                    CQAdSDKConfig config = new CQAdSDKConfig.Builder().setAppId(adAppId)
                            .setDebug(LianAdSdk.getAdOptions().isDebugModel()).setChannel(LianAdSdk.getAdOptions().getChannel())
                            .setAgreePersonalStrategy(true)
                            .setDeviceId(LianAdSdk.getAdOptions().getDeviceOaid())
                            .build();
                    CQAdSDKManager.getInstance().initConfig(LianAdSdk.getApplication(), config);
                }
                initialized.set(true);
            } catch (Throwable e) {
                Log.e("CQSDKModule", "initSdk failed", e);
                return;
            }

            initialized.set(true);
        }
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
