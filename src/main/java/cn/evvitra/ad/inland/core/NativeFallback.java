/*
 * Implements FallbackCallback for native ads by calling invokeLoadNative on the loader held by a
 * NativeInitCallback, loading at its current index.
 */
package cn.evvitra.ad.inland.core;

public class NativeFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final NativeInitCallback callback;

    public NativeFallback(NativeInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadNative(callback.multiPlatformLoader);
    }
}
