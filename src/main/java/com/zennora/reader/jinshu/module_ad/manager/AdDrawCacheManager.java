/*
 * Serves draw (video feed) ads per scene string into a page's container. Each scene has at most
 * one waiting request, one loader, one shown ad and one preloaded ad, all in plain maps with no
 * locking. loadAd records the request, then either passes a preloaded ad straight to SceneCallBack
 * or has the scene's loader, made once and reused, load a new one. SceneCallBack takes the request
 * out, tags the ad with the page's collection and feed ids, renders it and destroys the ad it
 * replaces. releaseAd drops a scene's request, shown ad and loader.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Draw (video feed) ads per scene: a page asks for one into its container, and the first ad
 * cached is rendered there; a failure reaches the page as onAdLoadFail.
 */
public class AdDrawCacheManager {
    private static final String TAG = "AdDrawCacheManager";

    /** A page waiting for an ad. */
    private static class Request {
        /**
         * Held weakly so a waiting request does not keep a closed page's views alive; once the
         * container is collected, onDrawAdCached drops the ad instead of rendering it.
         */
        final WeakReference<ViewGroup> container;
        /**
         * Only "collection_id" and "feed_id" are read from it, and they are copied onto the ad's
         * TKBean before rendering.
         */
        final HashMap<String, String> requestMap;
        final AdDrawListener listener;

        Request(ViewGroup container, HashMap<String, String> requestMap, AdDrawListener listener) {
            this.container = new WeakReference<>(container);
            this.requestMap = requestMap;
            this.listener = listener;
        }
    }

    private static final AdDrawCacheManager INSTANCE = new AdDrawCacheManager();

    /**
     * One loader per scene, made on the first loadAd and reused for later containers; releaseAd
     * destroys it.
     */
    private final Map<String, IDrawAdLoader> loaders = new HashMap<>();
    /**
     * The newest page waiting per scene; a second loadAd before the ad arrives replaces the first,
     * so only the newest page hears the result.
     */
    private final Map<String, Request> requests = new HashMap<>();
    /**
     * The ad last rendered per scene, destroyed when a new one replaces it or on releaseAd.
     */
    private final Map<String, LianDrawExpressAd> shownAds = new HashMap<>();

    public static AdDrawCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Follows getBaseContext through the ContextWrapper chain until an Activity turns up, so a
     * view inflated with a wrapped theme context still finds its Activity; a null view or a chain
     * with no Activity gives null.
     */
    private static Activity activityOf(ViewGroup view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for a draw ad of the scene into the container. */
    public void loadAd(String scene, ViewGroup container, HashMap<String, String> requestMap, AdDrawListener listener) {
        Activity activity = activityOf(container);
        // A container with no Activity behind it fails the same way as an empty scene, with code
        // 11000016, and nothing is stored.
        if (TextUtils.isEmpty(scene) || activity == null) {
            if (listener != null) {
                listener.onAdLoadFail(11000016, "请添加广告位ID");
            }
            return;
        }
        // Stored before any loading so the callback can find it, even when the preloaded path
        // below answers at once.
        requests.put(scene, new Request(container, requestMap, listener));
        // Removed, not read, so a preloaded ad is used only once; it goes to the callback with a
        // null key, which skips the loader.render step there.
        LianDrawExpressAd cached = cachedAds.remove(scene);
        if (cached != null) {
            new SceneCallBack(scene).onDrawAdCached(null, cached, false);
            return;
        }
        IDrawAdLoader loader = loaders.get(scene);
        if (loader == null) {
            AdSlotConfig adSlot = new AdSlotConfig.Builder()
                    .setSlotId(scene)
                    .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(scene))
                    .setAdCount(1)
                    .build();
            // The loader is bound to the Activity of the first container asked for and to a
            // callback fixed to this scene.
            loader = LianAdSdk.getDrawAdLoader(activity, adSlot, new SceneCallBack(scene));
            loaders.put(scene, loader);
        }
        // Runs on every call, even when the scene's loader already exists, so each page gets a new
        // load.
        loader.loadAds();
    }

    /**
     * Ads kept by preloadCache, at most one per scene, and taken out by the next loadAd of that
     * scene.
     */
    private final Map<String, LianDrawExpressAd> cachedAds = new HashMap<>();

    /** Loads a draw ad of the scene ahead of the page that will show it; onCached runs once one is kept. */
    public void preloadCache(String scene, Activity activity, Runnable onCached) {
        // A scene that already has a kept ad is not loaded again.
        if (TextUtils.isEmpty(scene) || activity == null || hasCache(scene)) {
            return;
        }
        AdSlotConfig adSlot = new AdSlotConfig.Builder()
                .setSlotId(scene)
                .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(scene))
                .setAdCount(1)
                .build();
        // This loader is not stored in loaders, so releaseAd does not reach it; its only job is to
        // fill cachedAds.
        LianAdSdk.getDrawAdLoader(activity, adSlot, new IDrawAdLoadCallBack<LianDrawExpressAd>() {
            @Override
            public void onAdLoadSuccess(String key) {
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                LogUtils.d(TAG, "draw ad cache failed " + scene + ": " + message);
            }

            @Override
            public void onDrawAdCached(String key, LianDrawExpressAd ad, boolean timeOver) {
                // An ad that arrives with timeOver set is not kept, and onCached does not run for
                // it.
                if (ad != null && !timeOver) {
                    cachedAds.put(scene, ad);
                    if (onCached != null) {
                        onCached.run();
                    }
                }
            }
        }).loadAds();
    }

    /** Whether a preloaded draw ad of the scene is kept. */
    public boolean hasCache(String scene) {
        return cachedAds.containsKey(scene);
    }

    /** The page is gone: its shown ad and the scene's loader are let go. */
    public void releaseAd(String scene) {
        requests.remove(scene);
        LianDrawExpressAd shown = shownAds.remove(scene);
        if (shown != null) {
            shown.destroy();
        }
        IDrawAdLoader loader = loaders.remove(scene);
        if (loader != null) {
            loader.destroy();
        }
    }

    private class SceneCallBack implements IDrawAdLoadCallBack<LianDrawExpressAd> {
        private final String scene;

        SceneCallBack(String scene) {
            this.scene = scene;
        }

        @Override
        public void onAdLoadSuccess(String key) {
            LogUtils.d(TAG, "draw ad loaded " + scene + ": " + key);
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            // Removed so the page hears the failure once and a later load starts with no stale
            // request.
            Request request = requests.remove(scene);
            if (request != null && request.listener != null) {
                request.listener.onAdLoadFail(code, message);
            }
        }

        @Override
        public void onDrawAdCached(String key, LianDrawExpressAd ad, boolean timeOver) {
            // Each ad serves at most one request; an ad arriving with no request, or after the
            // container was collected, is not rendered.
            Request request = requests.remove(scene);
            ViewGroup container = request == null ? null : request.container.get();
            if (container == null || ad == null) {
                return;
            }
            TKBean tkBean = ad.getTkBean();
            if (tkBean != null && request.requestMap != null) {
                tkBean.setCollectionId(request.requestMap.get("collection_id"));
                tkBean.setFeedId(request.requestMap.get("feed_id"));
            }
            // The ad it replaces is destroyed only when it is a different object, so delivering
            // the same ad twice does not destroy the one about to render.
            LianDrawExpressAd previous = shownAds.put(scene, ad);
            if (previous != null && previous != ad) {
                previous.destroy();
            }
            ad.render(container, scene, request.listener);
            IDrawAdLoader loader = loaders.get(scene);
            // A second render through the scene's loader runs only for ads this loader delivered
            // with a key; preloaded ads come with a null key and render through ad.render alone.
            if (loader != null && key != null) {
                loader.render(activityOf(container), container, key);
            }
        }
    }
}
