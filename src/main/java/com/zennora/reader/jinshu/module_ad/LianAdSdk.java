/*
 * Gathers what the ad module's loaders share: the application, the signed-in user id, the device
 * options the platforms are initialised with, and a way to run code on the main thread. Each of
 * the three factory methods wraps a slot config and a callback in the matching loader. The reward
 * and draw factories first ask AdConfigHelper for the slot's cache limit.
 */
package com.zennora.reader.jinshu.module_ad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zennora.reader.jinshu.BuildConfig;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseDrawAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseRewardAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.util.List;

/**
 * Entry of the ad module: the app, user and device the requests carry, the main thread, and the
 * loaders of each ad type.
 */
public class LianAdSdk {
    /**
     * Bound to the main looper, so a posted runnable runs on the UI thread whichever thread posts
     * it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String KEY_OAID = "mmkv_common_key_oaid";

    /** What the platform SDKs are initialised with. */
    public static class AdOptions {
        /**
         * Held only in memory. It is filled lazily from MMKV on read, or set directly by
         * updateDeviceOaid.
         */
        private String deviceOaid;

        public boolean isDebugModel() {
            return BuildConfig.debug;
        }

        public String getChannel() {
            return ChannelUtils.getChannel();
        }

        public String getDeviceOaid() {
            // A null or empty value triggers a reread of KEY_OAID from MMKV, so a value stored
            // after the first call is still picked up. If MMKV has nothing either, the empty
            // string is returned and the next call tries again.
            if (TextUtils.isEmpty(deviceOaid)) {
                deviceOaid = MMKVUtils.getInstance().getString(KEY_OAID, "");
            }
            return deviceOaid;
        }
    }

    private static final AdOptions AD_OPTIONS = new AdOptions();

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static AdOptions getAdOptions() {
        return AD_OPTIONS;
    }

    /**
     * Sets only the in-memory value; nothing here writes it to MMKV. Setting it to empty makes the
     * next getDeviceOaid read MMKV again.
     */
    public static void updateDeviceOaid(String oaid) {
        AD_OPTIONS.deviceOaid = oaid;
    }

    public static String getUserId() {
        return UserAccountUtils.getUserId();
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, inside the caller's call. From any other
        // thread it is queued and runs later, so callers cannot count on it having run when this
        // method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static INativeAdvAdLoader getNativeAdvAdLoader(Activity activity, AdSlotConfig adSlot, INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> callBack) {
        return new BaseNativeAdvAdapterImpl(activity, adSlot, callBack);
    }

    public static IRewardAdLoader getRewardAdLoader(Activity activity, AdSlotConfig adSlot, IRewardAdLoadCallBack callBack, boolean isLiveRequest) {
        // The cache limit is looked up by slot id, so a null adSlot throws here before any loader
        // exists.
        return new BaseRewardAdAdapterImpl(activity, AdConfigHelper.getInstance().getMaxCacheLimit(adSlot.getAdSlotId()), adSlot, callBack, isLiveRequest);
    }

    public static IDrawAdLoader getDrawAdLoader(Activity activity, AdSlotConfig adSlot, IDrawAdLoadCallBack<LianDrawExpressAd> callBack) {
        return new BaseDrawAdAdapterImpl(activity, AdConfigHelper.getInstance().getMaxCacheLimit(adSlot.getAdSlotId()), adSlot, callBack);
    }
}
