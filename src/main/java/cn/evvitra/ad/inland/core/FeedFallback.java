/*
 * Implements FallbackCallback for feed by calling invokeLoadFeed on the loader held by a
 * FeedInitCallback, which loads the source at the current index.
 */
package cn.evvitra.ad.inland.core;

public class FeedFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final FeedInitCallback callback;

    public FeedFallback(FeedInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadFeed(callback.multiPlatformLoader);
    }

}
