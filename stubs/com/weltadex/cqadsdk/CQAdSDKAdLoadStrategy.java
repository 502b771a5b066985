// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Every fetch reports "no fill" through the listener's onAdLoadFailed on the main thread.
package com.weltadex.cqadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weltadex.cqadsdk.nativeAd.CQAdSDKNativeAdListener;
import com.weltadex.cqadsdk.nativeAd.CQNativeAdSlot;
import com.weltadex.cqadsdk.reward.CQAdSDKRewardVideoAdListener;
import com.weltadex.cqadsdk.splash.CQAdSDKSplashAdListener;

public class CQAdSDKAdLoadStrategy {
    public static final String ERROR_CODE_NO_FILL = "40001";
    public static final String ERROR_MSG_NO_FILL = "no fill: the ad SDK is not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static AdError noFill() {
        return new AdError(ERROR_CODE_NO_FILL, ERROR_MSG_NO_FILL);
    }

    public void fetchSplashAd(Activity activity, CQAdSlot slot, int timeoutMillis, CQAdSDKSplashAdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdLoadFailed(noFill()));
        }
    }

    public void fetchNativeAd(Context context, String placementId, CQNativeAdSlot slot, CQAdSDKNativeAdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdLoadFailed(noFill()));
        }
    }

    public void fetchRewardVideoAd(Context context, String placementId, CQAdSDKRewardVideoAdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdLoadFailed(noFill()));
        }
    }
}
