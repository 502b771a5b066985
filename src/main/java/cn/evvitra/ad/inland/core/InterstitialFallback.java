/*
 * Implements FallbackCallback for interstitial ads by calling invokeLoadInterstitial on the loader
 * held by an InterstitialInitCallback, reloading at its current index.
 */
package cn.evvitra.ad.inland.core;

public class InterstitialFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final InterstitialInitCallback callback;

    public InterstitialFallback(InterstitialInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadInterstitial(callback.multiPlatformLoader);
    }
}
