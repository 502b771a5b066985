// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// What a splash fetch and the shown splash report.
package com.weltadex.cqadsdk.splash;

import com.weltadex.cqadsdk.AdError;

public interface CQAdSDKSplashAdListener {
    void onAdLoadSuccess(CQSplashAd ad);

    void onAdLoadFailed(AdError error);

    void onAdExpose();

    void onAdClicked();

    void onTimeReached();

    void onAdSkip();

    /** A loaded splash that could not be drawn; by default told as a load failure. */
    default void onAdRenderFailed(AdError adError) {
        onAdLoadFailed(adError);
    }
}
