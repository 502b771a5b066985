/*
 * Implements FallbackCallback for banner by calling invokeLoadBanner on the loader held by a
 * BannerInitCallback, which loads the source at that loader's current index.
 */
package cn.evvitra.ad.inland.core;

public class BannerFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final BannerInitCallback callback;

    public BannerFallback(BannerInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadBanner(callback.multiPlatformLoader);
    }
}
