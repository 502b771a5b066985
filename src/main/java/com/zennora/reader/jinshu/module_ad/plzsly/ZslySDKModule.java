/*
 * Holds process-wide initialization state for the fusion SDK. initSDK starts initialization at
 * most once per process and only with a non-empty key, caching the key it was last given.
 * initSDKForce repeats initialization with that cached key, with no check of the flag. Success and
 * failure callbacks both mark AdGroMoreHelper initialized and notify it, so waiters are released
 * either way.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.text.TextUtils;

import com.leyou.fusionsdk.FusionAdSDK;
import com.leyou.fusionsdk.IFusionAdSDKListener;
import com.leyou.fusionsdk.model.FusionConfig;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_ad.base.listener.IModuleInit;
import com.zennora.reader.jinshu.module_ad.gromore.AdGroMoreHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class ZslySDKModule implements IModuleInit {
    public static AtomicBoolean isZSLYSDKInit = new AtomicBoolean(false);

    /**
     * Replaced on every initSDK call, even when already initialized or given an empty key:
     * initSDK("") after a good init sets it to "" and makes initSDKForce a no-op.
     */
    private static String cacheappkey = "";

    private static void doInit(String appkey) {
        AdLogUtils.d("掌上乐游SDK 初始化：" + appkey);
        FusionConfig config = new FusionConfig.Builder().appId(appkey).build();
        FusionAdSDK.init(ReaderApplication.getInstance(), config, new IFusionAdSDKListener() {
            @Override
            public void onSdkInitSuccess() {
                AdLogUtils.d("掌上乐游SDK初始化成功！！！");
                // Success and failure are treated the same so anything waiting on AdGroMoreHelper
                // is not left blocked.
                AdGroMoreHelper.initialized = true;
                AdGroMoreHelper.notifyInitFinished();
            }

            @Override
            public void onSdkInitFail() {
                AdLogUtils.d("掌上乐游SDK初始化失败！！！");
                AdGroMoreHelper.initialized = true;
                AdGroMoreHelper.notifyInitFinished();
            }
        });
    }
    public static void initSDK(String appkey) {
        cacheappkey = appkey;
        if (isSdkInit()) {
            return;
        }
        if (TextUtils.isEmpty(appkey)) {
            return;
        }

        doInit(appkey);

        // The flag is set once initialization has been started, not in the success callback, so
        // isSdkInit is true even if initialization later fails.
        isZSLYSDKInit.set(true);
    }

    /**
     * 使用缓存的appkey再次执行SDK初始化
     */
    public static void initSDKForce() {
       // Needs only a non-empty cached key; it re-initializes whether or not the flag is already
       // set.
       if (cacheappkey != null && cacheappkey.length() > 0) {
           AdLogUtils.d("掌上乐游SDK 强制初始化："+cacheappkey);
           doInit(cacheappkey);
       }
    }

    public static boolean isSdkInit() {
        return isZSLYSDKInit.get();
    }

    @Override
    public int getModuleType() {
        return 2048;
    }
}
