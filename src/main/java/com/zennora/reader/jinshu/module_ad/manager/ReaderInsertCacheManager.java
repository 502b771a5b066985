/*
 * Keeps native ads for reader scenes, per scene id: a list sorted by ECPM highest first, one
 * loader, one listener and a loading flag, all in plain maps with no locking. Every read of a list
 * goes through pool, which first destroys and removes ads older than CACHE_VALID_TIME. loadAd
 * makes the scene's loader once, hands it the highest cached ECPM and starts a load; SceneCallBack
 * adds the results and tells the listener whether the scene now has any ad. getCachedAd takes from
 * the front, so readers always get the highest ECPM still valid.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native ads the reader inserts between pages and at chapter ends, kept per scene ("8" insert
 * page, "72" chapter end, "56" listening page), dearest first, and dropped after the cache time.
 */
public class ReaderInsertCacheManager {
    /** A cached ad older than this is dropped. */
    public static final long CACHE_VALID_TIME = 30 * 60 * 1000L;

    /** What a reader view hears of its scene's load. */
    public interface AdCacheListener {
        void onCacheSuccess(String sceneId);

        void onCacheFailed(String sceneId);
    }

    private static final ReaderInsertCacheManager INSTANCE = new ReaderInsertCacheManager();

    /**
     * Each list is re-sorted by add after every insert, so index 0 holds the highest ECPM.
     */
    private final Map<String, List<LianAdvNativeAd>> cacheMap = new HashMap<>();
    private final Map<String, INativeAdvAdLoader> loaderMap = new HashMap<>();
    /**
     * One listener per scene; each loadAd or tryCacheAd replaces the earlier one.
     */
    private final Map<String, AdCacheListener> listenerMap = new HashMap<>();
    /**
     * True from loadAds until the first onAdLoadSuccess or onAdLoadFailed, and stops a second load
     * of the scene from starting meanwhile.
     */
    private final Map<String, Boolean> loadingMap = new HashMap<>();

    public static ReaderInsertCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never returns null: a missing list is created and stored. It walks from the end so remove(i)
     * does not shift entries not yet checked; e.g. an ad made 31 minutes ago is 1,860,000 ms old,
     * over 1,800,000, so it is removed and destroyed, while one exactly 30 minutes old stays.
     */
    private List<LianAdvNativeAd> pool(String sceneId) {
        List<LianAdvNativeAd> list = cacheMap.get(sceneId);
        if (list == null) {
            list = new ArrayList<>();
            cacheMap.put(sceneId, list);
        }
        long now = System.currentTimeMillis();
        for (int i = list.size() - 1; i >= 0; i--) {
            LianAdvNativeAd ad = list.get(i);
            if (ad == null || now - ad.getCreateTime() > CACHE_VALID_TIME) {
                list.remove(i);
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        return list;
    }

    /** Loads ads of the scene; the listener hears when they are cached or the load failed. */
    public void loadAd(WeakReference<Activity> activity, String sceneId, AdCacheListener listener) {
        // Stored before the checks so the early failure below also reaches this listener.
        listenerMap.put(sceneId, listener);
        Activity current = activity == null ? null : activity.get();
        if (current == null || current.isFinishing()) {
            notifyResult(sceneId, false);
            return;
        }
        // A load already running is not repeated; the listener just stored will hear that load's
        // result.
        if (Boolean.TRUE.equals(loadingMap.get(sceneId))) {
            return;
        }
        INativeAdvAdLoader loader = loaderMap.get(sceneId);
        if (loader == null) {
            AdSlotConfig adSlot = new AdSlotConfig.Builder()
                    .setSlotId(sceneId)
                    .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(sceneId))
                    .setAdCount(1)
                    .build();
            // The loader keeps the Activity of the first call and a callback fixed to this scene.
            loader = LianAdSdk.getNativeAdvAdLoader(current, adSlot, new SceneCallBack(sceneId));
            loaderMap.put(sceneId, loader);
        }
        List<LianAdvNativeAd> cached = pool(sceneId);
        // Passes the top cached ECPM, or 0 with an empty list; with cached ads at 300 and 120 it
        // passes 300.
        loader.setCacheMaxEcpm(cached.isEmpty() ? 0 : cached.get(0).getECPM());
        loadingMap.put(sceneId, true);
        loader.loadAds();
    }

    /** Loads only when the scene has no cached ad; else the listener hears success at once. */
    public void tryCacheAd(WeakReference<Activity> activity, String sceneId, AdCacheListener listener) {
        // pool drops expired ads first, so a scene holding only expired ads goes on to load.
        if (!pool(sceneId).isEmpty()) {
            listenerMap.put(sceneId, listener);
            notifyResult(sceneId, true);
            return;
        }
        loadAd(activity, sceneId, listener);
    }

    /** Takes the dearest cached ad of the scene, or null. */
    public LianAdvNativeAd getCachedAd(String sceneId) {
        List<LianAdvNativeAd> list = pool(sceneId);
        // The ad leaves the list here, so release no longer destroys it; it is the caller's to
        // handle.
        return list.isEmpty() ? null : list.remove(0);
    }

    /** The scene's view is gone: it hears nothing more; cached ads stay. */
    public void removeScene(String sceneId) {
        // The loader and loading flag stay, so a load already running still fills the cache, just
        // without telling anyone.
        listenerMap.remove(sceneId);
    }

    /** Drops the scene's listener, loader and cached ads. */
    public void release(String sceneId) {
        listenerMap.remove(sceneId);
        loadingMap.remove(sceneId);
        INativeAdvAdLoader loader = loaderMap.remove(sceneId);
        if (loader != null) {
            loader.destroy();
        }
        List<LianAdvNativeAd> list = cacheMap.remove(sceneId);
        if (list != null) {
            for (LianAdvNativeAd ad : list) {
                ad.destroy();
            }
        }
    }

    private void notifyResult(String sceneId, boolean success) {
        AdCacheListener listener = listenerMap.get(sceneId);
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onCacheSuccess(sceneId);
        } else {
            listener.onCacheFailed(sceneId);
        }
    }

    /**
     * Skips nulls and ads already in the list, then sorts highest ECPM first; e.g. 120, 300, 50
     * becomes 300, 120, 50.
     */
    private void add(String sceneId, List<LianAdvNativeAd> ads) {
        List<LianAdvNativeAd> list = pool(sceneId);
        if (ads != null) {
            for (LianAdvNativeAd ad : ads) {
                if (ad != null && !list.contains(ad)) {
                    list.add(ad);
                }
            }
        }
        list.sort((o1, o2) -> Integer.compare(o2.getECPM(), o1.getECPM()));
    }

    private class SceneCallBack implements INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> {
        private final String sceneId;

        SceneCallBack(String sceneId) {
            this.sceneId = sceneId;
        }

        @Override
        public void onAdLoadSuccess(List<LianAdvNativeAd> advData) {
            // Cleared before notifying so a listener that calls loadAd from its callback can start
            // a new load.
            loadingMap.put(sceneId, false);
            add(sceneId, advData);
            // Success means the scene has any valid ad, so a load that returns nothing still
            // reports success while older ads remain.
            notifyResult(sceneId, !pool(sceneId).isEmpty());
        }

        @Override
        public void onAdLoadSuccessRequestComplete(List<LianAdvNativeAd> advData) {
            // Late results of the same request join the cache without touching the loading flag or
            // telling the listener.
            add(sceneId, advData);
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            loadingMap.put(sceneId, false);
            AdLogUtils.log("reader insert ad " + sceneId + " failed: " + code + " " + message);
            // A failure still reports success when earlier ads of the scene are cached and valid.
            notifyResult(sceneId, !pool(sceneId).isEmpty());
        }
    }
}
