/*
 * Implements FallbackCallback for splash by calling invokeLoadSplash on the loader held by a
 * SplashInitCallback, which loads the source at the current index.
 */
package cn.evvitra.ad.inland.core;

public class SplashFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final SplashInitCallback callback;

    public SplashFallback(SplashInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadSplash(callback.multiPlatformLoader);
    }
}
