// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk.ads.splash;

public interface SplashAd2Listener {
    void onError(int errorType, int errorCode, String errorMsg);

    void onSplashAdLoad(SplashAd2 splashAd2);

    void onAdClicked();

    void onAdShow();

    void onAdExposure();

    void onAdClosed();
}
