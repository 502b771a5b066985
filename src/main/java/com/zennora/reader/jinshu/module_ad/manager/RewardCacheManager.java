/*
 * Shows reward videos per scene. Each scene has one loader, kept and reused with its Activity
 * refreshed, the page's listener, an again-reward flag and at most one PendingShow, all in plain
 * maps with no locking. showRewardAd shows at once when the loader is ready; otherwise it records
 * a PendingShow with an 8000 ms timer and loads. Whichever comes first of onRewardCached with a
 * ready loader, onAdLoadFailed and the timer removes the PendingShow, so only that one acts. The
 * listener is removed on close or failure; release forgets the page, removeCache also destroys the
 * loader.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward videos per scene: one loader each, preloaded or loaded on demand. A show waits for a
 * video at most the load timeout; a failure or timeout reaches the page as onAdFailed.
 */
public class RewardCacheManager {
    public static final String TAG = "RewardCacheManager";
    /** How long a show waits for a video that is not cached yet. */
    public static final long LOAD_TIMEOUT = 8000L;
    /**
     * Reported through onAdFailed when the load timer runs out before a video is cached.
     */
    public static final int ERROR_TIMEOUT = 11060001;
    /**
     * Reported through onAdFailed when showRewardAd gets a null or finishing Activity.
     */
    public static final int ERROR_NO_ACTIVITY = 11060002;

    /** What a page hears of the reward video it asked for. */
    public interface RewardListener {
        void onAdClose(boolean isPlayCompletion);

        void onAdFailed(int errCode, String errMsg);

        void onAdVideoPlay(String ecpm, String posId);

        void onReward(boolean isAgainReward);
    }

    /** A show asked for before its video was cached. */
    private static class PendingShow {
        /**
         * Held strongly until the pending show is shown, fails or is cancelled, since the video is
         * shown on this Activity.
         */
        final Activity activity;
        final HashMap<String, String> extMap;
        /**
         * Cancelled as soon as the show resolves, so it cannot also report a timeout.
         */
        final CountDownTimerUtils timer;

        PendingShow(Activity activity, HashMap<String, String> extMap, CountDownTimerUtils timer) {
            this.activity = activity;
            this.extMap = extMap;
            this.timer = timer;
        }
    }

    private static final RewardCacheManager INSTANCE = new RewardCacheManager();

    private final Map<String, IRewardAdLoader> loaders = new HashMap<>();
    private final Map<String, RewardListener> listeners = new HashMap<>();
    /**
     * The isAgainReward of the latest show, passed back through onReward.
     */
    private final Map<String, Boolean> againRewards = new HashMap<>();
    private final Map<String, PendingShow> pendingShows = new HashMap<>();

    public static RewardCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * isLiveRequest takes effect only when the loader is first made; later calls just give it the
     * new Activity. showRewardAd passes false, so a loader first made there stays non-live even if
     * a later preload passes true.
     */
    private IRewardAdLoader loaderFor(String scene, Activity activity, boolean isLiveRequest) {
        IRewardAdLoader loader = loaders.get(scene);
        if (loader == null) {
            AdSlotConfig adSlot = new AdSlotConfig.Builder()
                    .setSlotId(scene)
                    .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(scene))
                    .setAdCount(1)
                    .setLiveRequest(isLiveRequest)
                    .build();
            loader = LianAdSdk.getRewardAdLoader(activity, adSlot, new SceneCallBack(scene), isLiveRequest);
            loaders.put(scene, loader);
        } else {
            loader.setActivity(activity);
        }
        return loader;
    }

    /** Loads a video of the scene ahead of its show. */
    public void preloadReward(String scene, Activity activity, boolean isLiveRequest, RewardListener listener) {
        // A null or finishing Activity makes the preload do nothing, and no listener hears of it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null listener leaves the scene's current listener in place.
        if (listener != null) {
            listeners.put(scene, listener);
        }
        IRewardAdLoader loader = loaderFor(scene, activity, isLiveRequest);
        // A ready loader is not loaded again, so the cached video is kept.
        if (!loader.isReady()) {
            loader.loadAds();
        }
    }

    public void showRewardAd(String scene, Activity activity, HashMap<String, String> extMap, RewardListener listener) {
        showRewardAd(scene, activity, extMap, listener, false);
    }

    /** Shows a video of the scene, loading one first when none is cached. */
    public void showRewardAd(String scene, Activity activity, HashMap<String, String> extMap, RewardListener listener, boolean isAgainReward) {
        // Cancels an older pending show of the scene first, so its timer cannot fail the new
        // listener; the older listener is replaced and hears nothing.
        cancelPending(scene);
        listeners.put(scene, listener);
        againRewards.put(scene, isAgainReward);
        // The listener is stored before this check so fail below reaches it.
        if (activity == null || activity.isFinishing()) {
            fail(scene, ERROR_NO_ACTIVITY, "no activity for the reward video");
            return;
        }
        IRewardAdLoader loader = loaderFor(scene, activity, false);
        if (loader.isReady()) {
            loader.showRewardVideoAd(activity, extMap, scene);
            return;
        }
        CountDownTimerUtils timer = CountDownTimerUtils.create()
                .setMillisInFuture(LOAD_TIMEOUT)
                .setCountDownInterval(200L)
                .setOnFinishListener(tag -> {
                    // Fails only if the show is still pending; if onRewardCached or onAdLoadFailed
                    // removed it first, the timer does nothing.
                    if (pendingShows.remove(scene) != null) {
                        fail(scene, ERROR_TIMEOUT, "reward video timeout");
                    }
                });
        // Stored and timed before loadAds so a callback fired during loadAds already finds the
        // pending show.
        pendingShows.put(scene, new PendingShow(activity, extMap, timer));
        timer.start();
        loader.loadAds();
    }

    public boolean hasCache(String scene) {
        IRewardAdLoader loader = loaders.get(scene);
        return loader != null && loader.isReady();
    }

    public int getCacheEcpm(String scene) {
        IRewardAdLoader loader = loaders.get(scene);
        // 0 when the scene has no loader; otherwise whatever the loader reports, ready or not.
        return loader == null ? 0 : loader.getEcpm();
    }

    /** The page is gone: it hears nothing more; cached videos stay. */
    public void release(String scene) {
        cancelPending(scene);
        listeners.remove(scene);
        againRewards.remove(scene);
    }

    /** Drops the scene's cached videos and loader. */
    public void removeCache(String scene) {
        // release runs first so the page is forgotten and any pending timer cancelled before the
        // loader goes.
        release(scene);
        IRewardAdLoader loader = loaders.remove(scene);
        if (loader != null) {
            loader.destroy();
        }
    }

    /** Drops every scene. */
    public void clear() {
        // Iterates a copy of the map because removeCache removes from loaders while the loop runs.
        for (String scene : new HashMap<>(loaders).keySet()) {
            removeCache(scene);
        }
        // Also clears scenes that have a listener or pending show but no loader; a timer left
        // running then finds no pending entry and reports nothing.
        listeners.clear();
        pendingShows.clear();
    }

    private void cancelPending(String scene) {
        PendingShow pending = pendingShows.remove(scene);
        if (pending != null) {
            pending.timer.cancel();
        }
    }

    private void fail(String scene, int code, String message) {
        LogUtils.d(TAG, "reward failed " + scene + ": " + code + " " + message);
        // Removed so this show's later events, such as onAdClose, no longer reach the page.
        RewardListener listener = listeners.remove(scene);
        if (listener != null) {
            listener.onAdFailed(code, message);
        }
    }

    /** Routes one scene's loader events to the page that asked. */
    private class SceneCallBack implements IRewardAdLoadCallBack {
        private final String scene;

        SceneCallBack(String scene) {
            this.scene = scene;
        }

        @Override
        public void onAdLoadSuccess(String key) {
            LogUtils.d(TAG, "reward loaded " + scene + ": " + key);
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            // Only a waiting show reacts; a failed preload with no pending show is logged nowhere
            // and no listener is told.
            PendingShow pending = pendingShows.remove(scene);
            if (pending != null) {
                pending.timer.cancel();
                fail(scene, code, message);
            }
        }

        @Override
        public void onRewardCached(Activity activity, String key, boolean isBackGround) {
            PendingShow pending = pendingShows.remove(scene);
            IRewardAdLoader loader = loaders.get(scene);
            // Shows the pending request only when the loader reports ready; otherwise the pending
            // show is put back and its timer keeps running.
            if (pending != null && loader != null && loader.isReady()) {
                pending.timer.cancel();
                loader.showRewardVideoAd(pending.activity, pending.extMap, scene);
            } else if (pending != null) {
                pendingShows.put(scene, pending);
            }
        }

        @Override
        public void onAdShow() {
            LogUtils.d(TAG, "reward shown " + scene);
        }

        @Override
        public void onAdClick() {
            LogUtils.d(TAG, "reward clicked " + scene);
        }

        @Override
        public void onAdClose(boolean isFinish) {
            // A close ends the show: the listener and flag are removed, so later events of this
            // scene reach no page.
            RewardListener listener = listeners.remove(scene);
            againRewards.remove(scene);
            if (listener != null) {
                listener.onAdClose(isFinish);
            }
        }

        @Override
        public void onReward() {
            // Read without removing, because onAdClose normally follows and still needs the
            // listener.
            RewardListener listener = listeners.get(scene);
            if (listener != null) {
                listener.onReward(Boolean.TRUE.equals(againRewards.get(scene)));
            }
        }

        @Override
        public void onAdVideoPlay() {
            RewardListener listener = listeners.get(scene);
            IRewardAdLoader loader = loaders.get(scene);
            if (listener != null && loader != null) {
                // The loader's ECPM is passed as a string, together with its position id, for the
                // video that started.
                listener.onAdVideoPlay(String.valueOf(loader.getCurrentVideoEcpm()), loader.getCurrentVideoPosId());
            }
        }

        @Override
        public void onAdVideoStop() {
            LogUtils.d(TAG, "reward video stopped " + scene);
        }
    }
}
