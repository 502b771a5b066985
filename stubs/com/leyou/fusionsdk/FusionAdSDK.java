// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
// init reports success (nothing to start); every load reports "no fill" through the listener's
// onError on the main thread, so each ad path goes on to its no-ad branch.
package com.leyou.fusionsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.leyou.fusionsdk.ads.nativ.NativeAdListener;
import com.leyou.fusionsdk.ads.splash.SplashAd2Listener;
import com.leyou.fusionsdk.ads.video.NativeExpressVideoAdListener;
import com.leyou.fusionsdk.model.AdCode;
import com.leyou.fusionsdk.model.FusionConfig;

public final class FusionAdSDK {
    /** Error type and code of a request that got no ad. */
    public static final int ERROR_TYPE_NO_FILL = 1;
    public static final int ERROR_CODE_NO_FILL = 20001;
    public static final String ERROR_MSG_NO_FILL = "no fill: the ad SDK is not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FusionAdSDK() {
    }

    public static void init(Context context, FusionConfig config, IFusionAdSDKListener listener) {
        if (listener != null) {
            MAIN.post(listener::onSdkInitSuccess);
        }
    }

    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(ERROR_TYPE_NO_FILL, ERROR_CODE_NO_FILL, ERROR_MSG_NO_FILL));
        }
    }

    public static void loadNativeAd(Activity activity, AdCode adCode, NativeAdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(ERROR_TYPE_NO_FILL, ERROR_CODE_NO_FILL, ERROR_MSG_NO_FILL));
        }
    }

    public static void loadNativeExpressVideoAd(Activity activity, AdCode adCode, NativeExpressVideoAdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(ERROR_TYPE_NO_FILL, ERROR_CODE_NO_FILL, ERROR_MSG_NO_FILL));
        }
    }
}
