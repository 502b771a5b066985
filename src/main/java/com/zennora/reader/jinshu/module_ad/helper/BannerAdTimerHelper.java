package com.zennora.reader.jinshu.module_ad.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A page's bottom banner: hands out cached banner ads of its scene, loads more when the cache is
 * empty, and asks the banner view to refresh (local broadcast) every refresh interval while not
 * paused or stopped.
 */
abstract class BannerAdTimerHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String refreshAction;
    private boolean timerRunning;
    private boolean paused;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!timerRunning) {
                return;
            }
            if (!paused) {
                LocalBroadcastManager.getInstance(LianAdSdk.getApplication()).sendBroadcast(new Intent(refreshAction));
            }
            schedule();
        }
    };

    BannerAdTimerHelper(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    /** Seconds between banner refreshes; 0 or less: no refresh. */
    protected abstract int getRefreshSeconds();

    private void schedule() {
        handler.removeCallbacks(refreshTask);
        int seconds = getRefreshSeconds();
        if (timerRunning && seconds > 0) {
            handler.postDelayed(refreshTask, seconds * 1000L);
        }
    }

    /** One cached banner ad of the scene (empty when none); an empty cache is filled for the next refresh. */
    public List<LianAdvNativeAd> getBannerAds(WeakReference<Activity> activity, String sceneId) {
        List<LianAdvNativeAd> ads = new ArrayList<>();
        LianAdvNativeAd ad = BannerCacheManager.getInstance().pollAd(sceneId);
        if (ad != null) {
            ads.add(ad);
        }
        if (!BannerCacheManager.getInstance().hasCache(sceneId)) {
            BannerCacheManager.getInstance().loadAd(activity, sceneId, null);
        }
        if (!timerRunning) {
            timerRunning = true;
            schedule();
        }
        return ads;
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    public void pauseTimer() {
        handler.removeCallbacks(refreshTask);
    }

    public void resumeTimer() {
        if (timerRunning) {
            schedule();
        }
    }

    public void stopTimer() {
        timerRunning = false;
        handler.removeCallbacks(refreshTask);
    }

    public void release() {
        stopTimer();
        paused = false;
    }
}
