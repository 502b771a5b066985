// Stand-in for the Pangle (穿山甲/CSJ) ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here. The
// stand-in loads no ad, so no ad object is ever delivered.
package com.bytedance.sdk.openadsdk;

/** A splash ad, and the listeners of its show, card and click-eye events. */
public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
