/*
 * Keeps a pool of banner native ads for each scene, with one loader per scene, and hands the ads
 * out one at a time. loadAd first drops expired ads from the pool. It then either reports success
 * at once, when the pool's top ad meets the scene's price threshold or some ads are near expiry,
 * or starts a network request. Loader callbacks merge the new ads into the pool, sort them by
 * descending ecpm and trim the pool to the configured limit. They then notify the listener stored
 * in listenerMap; the listener that loadCache installs polls the top ad for the outer
 * BannerAdListener. All of this state lives in one singleton, and the loading flag is shared by
 * every scene.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * banner多个缓存的缓存池
 */
public class BannerCacheManager {
    //快过期广告的最小数量限制
    public static final int MIN_EXPIRED_COUNT = 5;
    //默认缓存最大个数
    public static final int DEFAULT_MAX_CACHE = 30;

    /**
     * One flag for all scenes, so at most one loader request runs at a time. A scene whose request
     * is skipped because another is in flight gets no callback from that call.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Loaders are created on demand in loadAd and removed and destroyed in release.
     */
    public final Map<String, INativeAdvAdLoader> loaderMap = new ArrayMap<>();
    //广告缓存
    public final Map<String, List<LianAdvNativeAd>> cacheMap = new ArrayMap<>();
    //缓存回调
    public final Map<String, AdCacheListener> listenerMap = new ArrayMap<>();
    //最大缓存个数
    public int maxCacheSize = -1;
    //外层listener
    public BannerAdListener bannerListener;
    //缓存池内是否有快过期的广告
    public boolean hasExpiredAds = false;

    /**
     * The holder class builds the instance on first access, using JVM class initialisation.
     */
    public static BannerCacheManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    private BannerCacheManager() {
    }

    /**
     * 降序排列
     */
    public static int compareByEcpm(LianAdvNativeAd o1, LianAdvNativeAd o2) {
        // Returns 1 when o1 is lower, so higher ecpm sorts first: comparing 80 with 50 gives -1,
        // and 80 goes before 50.
        int ecpm1 = o1.getECPM();
        int ecpm2 = o2.getECPM();
        if (ecpm1 < ecpm2) {
            return 1;
        } else if (ecpm1 == ecpm2) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 移除缓存池内过期的广告
     */
    public final void removeExpiredAds(String sceneId) {
        // The config value is in minutes: 5 becomes 300000 ms. An ad's lifetime is fixed at 30
        // minutes (1800000 ms).
        int aboutExpireMs = AdConfigHelper.getInstance().getAboutToExpireTime() * 60 * 1000;
        int adExpireMs = 30 * 60 * 1000;
        List<LianAdvNativeAd> adList = cacheMap.get(sceneId);
        int expiredCount = 0;
        if (CollectionUtils.isNotEmpty(adList)) {
            List<LianAdvNativeAd> latestList = new ArrayList<>();
            long curTime = System.currentTimeMillis();
            for (LianAdvNativeAd item : adList) {
                // Drops null entries, ads whose create time is not strictly before now, and ads at
                // least 30 minutes old. For example, an ad created 31 minutes ago has an age of
                // 1860000, which is at least 1800000, so it is reported, logged and destroyed.
                if (item == null || !(curTime > item.getCreateTime()) || curTime - item.getCreateTime() >= adExpireMs) {
                    //过期了
                    if (item != null) {
                        reportAd(item, "sdk_ad_cache_expire");
                        AdLogUtils.d("newstatjson banner缓存池，过期的广告id=" + item.getAdSlotId() + ";ecpm=" + item.getECPM());
                        item.destroy();
                    }
                } else {
                    //未过期
                    if (curTime - item.getCreateTime() + aboutExpireMs >= adExpireMs) {
                        //即将过期
                        expiredCount++;
                        // An ad counts as near expiry when its age plus the window reaches the
                        // lifetime. With a 5-minute window, an ad aged 26 minutes gives 1560000 +
                        // 300000 ≥ 1800000 and counts; one aged 20 minutes does not.
                        AdLogUtils.d("newstatjson banner缓存池，快过期的广告id=" + item.getAdSlotId() + ";ecpm=" + item.getECPM() + "；快过期广告数量=" + expiredCount);
                    }
                    // Near-expiry ads stay in the pool and only affect ordering and the shortcut
                    // in loadAd.
                    latestList.add(item);
                }
            }
            // The list is refilled in place, so the same List object stays in cacheMap, and
            // mergeAds, which works on that object, sees the pruned contents.
            adList.clear();
            if (CollectionUtils.isNotEmpty(latestList)) {
                adList.addAll(latestList);
            }
            cacheMap.put(sceneId, adList);
            AdLogUtils.d("newstatjson banner缓存池，移除过期广告后的缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)));
        }
        // A single flag for all scenes, overwritten by every call. A missing or empty list, or a
        // window of zero or less, leaves it false.
        hasExpiredAds = aboutExpireMs > 0 && expiredCount > 0;
    }

    /**
     * 缓存广告大小超过最大限制，移除多余广告
     */
    public final void trimCache(List<LianAdvNativeAd> list, String sceneId) {
        // -1 means the limit has not been read yet. It is read once, for whichever scene trims
        // first, and every later scene reuses that value.
        if (maxCacheSize == -1) {
            maxCacheSize = AdConfigHelper.getInstance().getMaxCacheLimit(sceneId);
        }
        AdLogUtils.d("newstatjson banner缓存池，当前总的banner信息流广告个数：" + list.size() + ";最大缓存个数：" + maxCacheSize);
        // A limit of zero or below turns trimming off. The list is already sorted by descending
        // ecpm, so removing from the tail drops the cheapest ads. For example, 33 ads with a limit
        // of 30 removes indices 32, 31 and 30 and destroys them.
        if (maxCacheSize > 0 && list.size() > maxCacheSize) {
            for (int i = list.size() - 1; i >= maxCacheSize; i--) {
                LianAdvNativeAd adv = list.remove(i);
                AdLogUtils.d("newstatjson banner缓存池，超过缓存池最大限制：" + maxCacheSize + "，丢弃的广告数据广告位 id=" + adv.getAdSlotId() + ";ecpm=" + adv.getECPM());
                adv.destroy();
            }
        }
    }

    /**
     * 判断缓存池是否有广告
     */
    public final boolean hasCache(String sceneId) {
        // As a side effect it prunes expired ads and refreshes hasExpiredAds before the emptiness
        // check.
        removeExpiredAds(sceneId);
        return CollectionUtils.isNotEmpty(cacheMap.get(sceneId));
    }

    /**
     * 从缓存池内取出一条新的广告
     */
    public LianAdvNativeAd pollAd(String sceneId) {
        if (!hasCache(sceneId)) {
            return null;
        }
        List<LianAdvNativeAd> adList = cacheMap.get(sceneId);
        if (!CollectionUtils.isNotEmpty(adList)) {
            return null;
        }
        // The pool is normally in ecpm order from mergeAds. When near-expiry ads exist, it is
        // re-sorted so they are handed out first.
        if (hasExpiredAds && AdConfigHelper.getInstance().getAboutToExpireTime() > 0) {
            AdLogUtils.d("newstatjson banner缓存池，获取广告判断有快过期的广告,重新排序");
            Collections.sort(adList, new AdExpireComparator(AdConfigHelper.getInstance().getAboutToExpireTime() * 60 * 1000, 30 * 60 * 1000));
        }
        // The ad leaves the pool without being destroyed; the caller now owns it.
        LianAdvNativeAd adv = adList.remove(0);
        List<LianAdvNativeAd> remainingList = cacheMap.get(sceneId);
        if (remainingList != null) {
            AdLogUtils.d("newstatjson banner缓存池，当前取出的广告id=" + adv.getAdSlotId() + ";ecpm=" + adv.getECPM() + "；取出后的缓存池大小=" + remainingList.size());
        }
        return adv;
    }


    /**
     * Puts near-expiry ads ahead of the rest and orders by descending ecpm within each group. The
     * 5- and 30-minute defaults apply when a constructor argument is zero or below.
     */
    public static class AdExpireComparator implements Comparator<LianAdvNativeAd> {
        public int aboutToExpireMs = 5 * 60 * 1000;
        public int cacheExpireMs = 30 * 60 * 1000;

        public AdExpireComparator(int aboutToExpireMs, int cacheExpireMs) {
            if (aboutToExpireMs > 0) {
                this.aboutToExpireMs = aboutToExpireMs;
            }
            if (cacheExpireMs > 0) {
                this.cacheExpireMs = cacheExpireMs;
            }
        }

        @Override
        public int compare(LianAdvNativeAd o1, LianAdvNativeAd o2) {
            // Uses the same near-expiry test as removeExpiredAds: age plus window is at least the
            // lifetime.
            long curTime = System.currentTimeMillis();
            long createTime1 = o1.getCreateTime();
            long createTime2 = o2.getCreateTime();
            // For example, with a 5-minute window, o1 aged 27 minutes and o2 aged 10 minutes gives
            // -1, so o1 sorts first.
            if (((curTime - createTime1) + aboutToExpireMs) >= cacheExpireMs && ((curTime - createTime2) + aboutToExpireMs) < cacheExpireMs) {
                //o1快过期
                return -1;
            }

            // When both ads or neither ad is near expiry, the comparison falls through to
            // descending ecpm.
            if (((curTime - createTime1) + aboutToExpireMs) < cacheExpireMs && ((curTime - createTime2) + aboutToExpireMs) >= cacheExpireMs) {
                //o2快过期
                return 1;
            }

            //降序
            return Integer.compare(o2.getECPM(), o1.getECPM());
        }
    }

    //缓存池列表合并ecpm降序排列
    public final List<LianAdvNativeAd> mergeAds(List<LianAdvNativeAd> netAds, String sceneId) {
        //缓存池内过期的广告处理
        removeExpiredAds(sceneId);
        // Adds to the cached list in place when one exists, so the returned list is usually the
        // same object held in cacheMap. A new list is made only when the scene has none.
        List<LianAdvNativeAd> tempList = cacheMap.get(sceneId);
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(netAds)) {
            tempList.addAll(netAds);
        }
        // A single ad needs no sort, and the pool cannot exceed the limit through it.
        if (tempList.size() > 1) {
            Collections.sort(tempList, (o1, o2) -> compareByEcpm(o1, o2));
            //缓存控制
            trimCache(tempList, sceneId);
        }
        return tempList;
    }

    /**
     * Removes the scene's listener and destroys its loader, so the next loadAd builds a fresh
     * loader. It clears the global loading flag even while another scene's request is in flight.
     */
    public void release(String sceneId) {
        listenerMap.remove(sceneId);
        INativeAdvAdLoader loader = loaderMap.remove(sceneId);
        if (loader != null) {
            loader.destroy();
        }
        loading.set(false);
    }

    public static final class ManagerHolder {
        public static final BannerCacheManager INSTANCE = new BannerCacheManager();
    }

    /**
     * 上报广告数据
     */
    public final void reportAd(LianAdvNativeAd lianAdvNativeAd, String tk) {
        // Sends nothing when the ad, its tracking bean or the event key is missing.
        if (lianAdvNativeAd == null || lianAdvNativeAd.getTKBean() == null || TextUtils.isEmpty(tk)) {
            return;
        }
        new AdReportAssemble(lianAdvNativeAd.getTKBean(), tk)
                .addAdEcpm(lianAdvNativeAd.getECPM())
                .send();
    }

    /**
     * The inner callback for loadAd, looked up by scene when a load finishes or the cache shortcut
     * applies.
     */
    public interface AdCacheListener {
        void onLoadSuccess(String sceneId);

        void onLoadFailed(String sceneId);
    }

    /**
     * Error codes: -1 means the load failed; -2 means the load succeeded but pollAd returned
     * nothing.
     */
    public interface BannerAdListener {
        void onCacheSuccess(String sceneId, LianAdvNativeAd ad);

        void onCacheFailed(String sceneId, int errorCode, String errorMsg);
    }

    public void loadCache(WeakReference<Activity> activity, String sceneId, boolean cacheStatus, BannerAdListener adListener) {
        // Returns without any callback when the activity reference is missing or has been
        // collected.
        if (activity == null || activity.get() == null) {
            return;
        }
        //缓存池内过期的广告处理
        removeExpiredAds(sceneId);
        // A single field shared by all scenes, so the most recent caller receives the results for
        // whichever scene completes.
        bannerListener = adListener;
        loadAd(activity, sceneId, new AdCacheListener() {
            @Override
            public void onLoadSuccess(String sceneId) {
                if (bannerListener != null) {
                    // Polling removes the ad from the pool and hands it to the outer listener.
                    LianAdvNativeAd ad = pollAd(sceneId);
                    if (ad != null) {
                        bannerListener.onCacheSuccess(sceneId, ad);
                    } else {
                        bannerListener.onCacheFailed(sceneId, -2, "onCacheSuccess failed");
                    }
                }
            }

            @Override
            public void onLoadFailed(String sceneId) {
                if (bannerListener != null) {
                    bannerListener.onCacheFailed(sceneId, -1, "onCacheFailed failed");
                }
            }
        });
    }

    //内层调用-只管请求广告缓存
    public final void loadAd(WeakReference<Activity> activity, String sceneId, AdCacheListener adListener) {
        // Like loadCache, returns silently when the activity is missing or collected.
        if (activity == null || activity.get() == null) {
            return;
        }
        INativeAdvAdLoader adLoader = loaderMap.get(sceneId);
        // Replaced on every call. Callbacks fetch the listener when they fire, so the newest
        // listener for the scene is the one notified.
        listenerMap.put(sceneId, adListener);
        if (adLoader == null) {
            // The loader's slot id is the scene id, and each request asks for one ad.
            adLoader = LianAdSdk.getNativeAdvAdLoader(activity.get(), new AdSlotConfig.Builder().setSlotId(sceneId)
                            .setAllAcceptMode(true)
                            .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(sceneId))
                            .setAdCount(1)
                            .setLiveRequest(true).build(),
                    new INativeAdvAdLoadCallBack<List<LianAdvNativeAd>>() {
                        @Override
                        public void onAdLoadSuccess(List<LianAdvNativeAd> advData) {
                            // Every ad in the merged pool is reported as entering it, including
                            // ads that were already cached.
                            AdLogUtils.d("newstatjson banner缓存池，当前缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)) + "收到的当前请求返回的广告数量=" + CollectionUtils.size(advData));
                            //缓存池列表合并ecpm降序排列
                            List<LianAdvNativeAd> result = mergeAds(advData, sceneId);
                            if (CollectionUtils.isNotEmpty(result)) {
                                cacheMap.put(sceneId, result);
                                AdLogUtils.d("newstatjson banner缓存池，请求结束处理完后的缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)));
                                // Errors while reporting or logging are swallowed, so the loading
                                // reset and the listener callback below still run.
                                try {
                                    for (LianAdvNativeAd adv : result) {
                                        //上报，放入缓存池
                                        reportAd(adv, "sdk_ad_enter_cache_pool");
                                        AdLogUtils.d("newstatjson banner缓存池，处理完成后缓存池的广告列表id=" + adv.getAdSlotId() + ";ecpm=" + adv.getECPM());
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Cleared before notifying, so the listener can start another load
                            // from inside the callback.
                            loading.set(false);
                            AdCacheListener listener = listenerMap.get(sceneId);
                            if (listener != null) {
                                listener.onLoadSuccess(sceneId);
                            }
                        }

                        @Override
                        public void onAdLoadSuccessRequestComplete(List<LianAdvNativeAd> advData) {
                            // This path merges, stores and reports late ads only; it neither
                            // resets loading nor notifies the listener.
                            AdLogUtils.d("newstatjson banner缓存池，当前缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)) + "收到请求结束后召回的广告数量=" + CollectionUtils.size(advData));
                            //缓存池列表合并ecpm降序排列
                            List<LianAdvNativeAd> result = mergeAds(advData, sceneId);
                            if (CollectionUtils.isNotEmpty(result)) {
                                cacheMap.put(sceneId, result);
                                AdLogUtils.d("newstatjson banner缓存池，请求结束处理完后的缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)));
                                try {
                                    for (LianAdvNativeAd adv : result) {
                                        //上报，放入缓存池
                                        reportAd(adv, "sdk_ad_enter_cache_pool");
                                        AdLogUtils.d("newstatjson banner缓存池，请求结束后处理完成后缓存池的广告列表id=" + adv.getAdSlotId() + ";ecpm=" + adv.getECPM());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onAdLoadFailed(int code, String message) {
                            // The pool is left untouched; the flag is reset so a later call can
                            // request again.
                            loading.set(false);
                            AdCacheListener listener = listenerMap.get(sceneId);
                            if (listener != null) {
                                listener.onLoadFailed(sceneId);
                            }
                        }
                    });
            //一个loader对应一个sceneId
            loaderMap.put(sceneId, adLoader);
        }
        //下面逻辑请求还是不请求的判断，操作：取第一个广告
        //缓存池内过期的广告处理
        removeExpiredAds(sceneId);
        // After pruning, index 0 is normally the highest ecpm. After pollAd's near-expiry re-sort
        // it may be a near-expiry ad instead.
        List<LianAdvNativeAd> tempList = cacheMap.get(sceneId);
        int maxEcpm = 0;
        if (CollectionUtils.isNotEmpty(tempList)) {
            LianAdvNativeAd adv = tempList.get(0);
            if (adv != null && adv.getECPM() >= 0) {
                //设置当前的最高缓存ecpm
                maxEcpm = adv.getECPM();
            }
        }
        // The loader receives the pool's current best ecpm, or 0 when the pool is empty or the top
        // ad's ecpm is negative.
        adLoader.setCacheMaxEcpm(maxEcpm);
        int ecpmThreshold = AdConfigHelper.getInstance().getCacheScenePrice(sceneId);
        AdLogUtils.d("newstatjson banner缓存池，当前缓存的最大ecpm是=" + maxEcpm + "；该场景" + sceneId + "的阈值ecpm是：" + ecpmThreshold);
        // For example, with a threshold of 50: a top ecpm of 60 reports success with no request,
        // while 40 with no near-expiry ads triggers a request. A top ecpm of 0 never passes this
        // test, even when the threshold is 0.
        if (CollectionUtils.isNotEmpty(tempList) && (this.hasExpiredAds || (maxEcpm != 0 && maxEcpm >= ecpmThreshold))) {
            //有快过期的广告时候可以直接通过
            AdCacheListener listener = listenerMap.get(sceneId);
            if (listener != null) {
                listener.onLoadSuccess(sceneId);
            }
        } else {
            // Starts a request only if none is running. Otherwise the call ends without calling
            // the listener.
            if (loading.compareAndSet(false, true)) {
                AdLogUtils.d("newstatjson banner缓存池，请求结束处理完后的缓存池大小=" + CollectionUtils.size(cacheMap.get(sceneId)));
                adLoader.loadAds();
            }
        }
    }
}
