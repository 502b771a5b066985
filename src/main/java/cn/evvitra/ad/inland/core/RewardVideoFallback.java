/*
 * Implements FallbackCallback for reward video by calling invokeLoadRewardVideo on the loader held
 * by a RewardVideoInitCallback, reloading at its current index.
 */
package cn.evvitra.ad.inland.core;

public class RewardVideoFallback implements MultiPlatformAdLoader.FallbackCallback {
    public final RewardVideoInitCallback callback;

    public RewardVideoFallback(RewardVideoInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFallback() {
        MultiPlatformAdLoader.invokeLoadRewardVideo(this.callback.multiPlatformLoader);
    }
}
