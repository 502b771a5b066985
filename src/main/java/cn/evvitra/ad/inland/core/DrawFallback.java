/*
 * Implements FallbackCallback for draw by calling invokeLoadDraw on the loader held by a
 * DrawInitCallback, reloading at its current index.
 */
package cn.evvitra.ad.inland.core;

public class DrawFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final DrawInitCallback callback;

    public DrawFallback(DrawInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadDraw(callback.multiPlatformLoader);
    }
}
