/*
 * Runs one ad slot's load across a parallel group and a sequential waterfall, and reports a single
 * outcome to the caller. The constructor splits the configured source list by a slot count. The
 * first entries go to a ParallelAdLoader and the rest to a MultiPlatformAdLoader, or the whole
 * list goes to just one of them. Each load entry point saves the caller's callback and starts the
 * parallel group; the waterfall starts only after the group fails, or at once when there is no
 * group. Every result, including one forced by setTimeOut, passes through the synchronized
 * checkLoadResultCallback, which asks both loaders for success and uses callbackDone so that later
 * checks are dropped once a result has been delivered.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import java.util.ArrayList;

/**
 * 广告请求核心类
 *
 */
public class WaterfallAdLoader implements AdStateListener {
    /**
     * Filled with the fully qualified class name when the constructor runs.
     */
    public String logTag = "";
    /** 并行广告源 **/
    public ParallelAdLoader sameTimeSource;
    /** 瀑布流广告源*/
    public MultiPlatformAdLoader waterfallSource;
    /** 广告位所有广告配置数据 **/
    public ArrayList<AdSourceData> adDataList;
    /** 外部注册的广告回调 **/
    public AdLoadCallback callback;
    /** 标记回调是否已发送 */
    public boolean callbackDone = false;
    /** Hands a waterfall started without a parallel group to the result check. */
    private final AdLoadCallback waterfallResultCallback = new AdLoadCallback() {
        @Override
        public void onAdLoadSuccess() {
            // Only triggers the check, which rereads both loaders' state instead of relying on
            // this call to decide the outcome.
            checkLoadResultCallback(true);
        }

        @Override
        public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
            // With no parallel group there is no later stage, so this failure ends the load; the
            // check then chooses a no-fill or timeout error based on whether a failed source was
            // recorded.
            checkLoadResultCallback(false);
        }
    };

    /**
     * Splits the source list by slotCount and builds the loaders once, and every later load reuses
     * them. For example, five entries with slotCount 2 put indices 0 and 1 in the parallel group
     * and indices 2 to 4 in the waterfall. Two entries with slotCount 3 all go parallel, and
     * slotCount 0 or below sends all five to the waterfall. A null or empty list leaves both
     * loaders null, so the load methods start nothing and only setTimeOut produces a result. Any
     * throwable is reported to the SDK manager and swallowed, which leaves whatever had been built
     * so far.
     */
    public WaterfallAdLoader(Context context, Activity activity, ArrayList<AdSourceData> adSourceDataArrayList, int slotCount, boolean isCacheBidPrice) {
        try {
            logTag = WaterfallAdLoader.class.getName();
            // The caller's list is kept by reference; getAdDataList returns this same object.
            adDataList = adSourceDataArrayList;
            if (adDataList != null && !adDataList.isEmpty()) {
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraLoadWaterFallUtils    fixAdDataList.size()=" + adDataList.size() + " parallelNum=" + slotCount);
                }
                if (slotCount > 0) {
                    // When every entry fits the parallel width, the original list is handed over
                    // as is, with no null filtering.
                    if (adDataList.size() <= slotCount) {//全部并行
                        sameTimeSource = new ParallelAdLoader(context, activity, adDataList, isCacheBidPrice);
                    } else {
                        // The split goes into two new lists, so the caller's list itself is not
                        // rearranged.
                        ArrayList<AdSourceData> sameTimeAdDataList = new ArrayList<>();
                        ArrayList<AdSourceData> waterFallTimeAdDataList = new ArrayList<>();
                        // The position in the original list decides the group, not the count of
                        // non-null entries. With slotCount 2 and a null at index 1, the parallel
                        // group gets only index 0, and nothing moves up from the waterfall to fill
                        // the gap.
                        for (int i = 0; i < adDataList.size(); i++) {
                            AdSourceData adSourceData = adDataList.get(i);
                            if (adSourceData == null) {
                                continue;
                            }
                            if (i < slotCount) {//    并行集合
                                sameTimeAdDataList.add(adSourceData);
                            } else {//    瀑布流集合
                                waterFallTimeAdDataList.add(adSourceData);
                            }
                        }
                        // Either part can end up empty if its indices held only nulls; the
                        // matching loader then stays null and that stage is skipped in every load.
                        if (!sameTimeAdDataList.isEmpty()) {
                            sameTimeSource = new ParallelAdLoader(context, activity, sameTimeAdDataList, isCacheBidPrice);
                        }
                        if (!waterFallTimeAdDataList.isEmpty()) {
                            waterfallSource = new MultiPlatformAdLoader(context, activity, true, waterFallTimeAdDataList, isCacheBidPrice);
                        }
                    }
                } else {
                    // A slotCount of zero or less turns off the parallel stage entirely.
                    waterfallSource = new MultiPlatformAdLoader(context, activity, true, adDataList, isCacheBidPrice);
                }
            }
            if (LogEvvitra.isSdkOpenLog){
                // Same= and Waterfall= print true when that loader is absent, not when it has
                // loaded anything.
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + "    " + "Same=" + (sameTimeSource == null) +
                        " Waterfall=" + (waterfallSource == null));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Stores the callback, then loads through loadDraw, first on the parallel group and, after its
     * failure, on the waterfall. Every load method overwrites the stored callback, and the check
     * notifies whichever one is stored when it runs. Once a result has been delivered on this
     * instance, callbackDone stays set, so a later load here reports nothing.
     */
    @Override
    public void onSlotLoaded(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadDrawAD");
            }
            // The waterfall is started only after the parallel group reports failure, never
            // alongside it, or at once when there is no parallel group. Both success paths end in
            // checkLoadResultCallback, so only the first result reaches the caller.
            if (sameTimeSource != null) {
                // If the group never calls back, neither the waterfall nor the caller hears
                // anything until setTimeOut forces the check.
                sameTimeSource.loadDraw(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        // A failed parallel group hands over to the waterfall, whose result then
                        // settles the outcome; without a waterfall, the group's failure is
                        // reported at once.
                        if(waterfallSource != null) {
                            waterfallSource.loadDraw(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                // The waterfall runs alone here; with neither loader present, nothing starts and
                // no callback fires from this method.
                waterfallSource.loadDraw(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Same two-stage flow as the draw load, but calling loadBanner on both loaders.
     */
    @Override
    public void onSlotShown(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadBanner");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadBanner(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadBanner(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadBanner(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Same two-stage flow, calling loadRewardVideo on both loaders.
     */
    @Override
    public void onSlotClicked(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadRewardVideo");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadRewardVideo(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadRewardVideo(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadRewardVideo(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Same two-stage flow, calling loadNative on both loaders.
     */
    @Override
    public void onSlotClosed(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadNative");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadNative(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadNative(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadNative(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Same two-stage flow, calling loadInterstitial on both loaders.
     */
    @Override
    public void onSlotRewarded(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadInterstitial");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadInterstitial(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadInterstitial(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadInterstitial(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Same two-stage flow, calling loadFeed on both loaders.
     */
    @Override
    public void onSlotFailed(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadFeed");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadFeed(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadFeed(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadFeed(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Splash load that asks the parallel group through loadCustomSplash but falls back to the
     * waterfall's loadSplash; onSlotReady calls loadSplash on both loaders instead.
     */
    public void loadSplashAd(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadSplash");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadCustomSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            // The waterfall stage is the same call that onSlotReady makes, so only
                            // the parallel stage differs between the two splash entry points.
                            waterfallSource.loadSplash(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadSplash(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Two-stage splash load that calls loadSplash on both the parallel group and the waterfall.
     */
    @Override
    public void onSlotReady(AdLoadCallback callback) {
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " loadSplash");
            }
            if (sameTimeSource != null) {
                sameTimeSource.loadSplash(new AdLoadCallback() {
                    @Override
                    public void onAdLoadSuccess() {
                        checkLoadResultCallback(true);
                    }

                    @Override
                    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                        if(waterfallSource != null) {
                            waterfallSource.loadSplash(new AdLoadCallback() {
                                @Override
                                public void onAdLoadSuccess() {
                                    checkLoadResultCallback(true);
                                }

                                @Override
                                public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
                                    checkLoadResultCallback(false);
                                }
                            });
                        }else {
                            checkLoadResultCallback(false);
                        }
                    }
                });
            } else if (waterfallSource != null) {
                waterfallSource.loadSplash(waterfallResultCallback);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * May return null when the constructor got null; the split sublists held by the loaders are
     * not exposed here.
     */
    public ArrayList<AdSourceData> getAdDataList() {
        return adDataList;
    }

    /**
     * 获取聚合类广告源失败的广告源数据 同时请求
     */
    public AdSourceData getFailedAdSourceData() {
        // The parallel group's failed source wins, and the waterfall is asked only when the group
        // is absent or reports none. The result is null if neither loader has one or if an
        // exception is caught.
        AdSourceData adSourceData = null;
        try {
            if (sameTimeSource != null) {
                adSourceData = sameTimeSource.getFailedAdSourceData();
            }
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " getFailBaseAdSourceData " +
                        "  WaterSameTimeAdSource=" + (adSourceData == null));
            }
            if (adSourceData == null) {
                if (waterfallSource != null) {
                    adSourceData = waterfallSource.getFailedAdSourceData();
                }
            }
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " getFailBaseAdSourceData " +
                        "  Waterfall=" + (adSourceData == null));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return adSourceData;
    }

    public boolean isLoadAllFinished() {
        // Both flags start true so that an absent source counts as finished. The waterfall's state
        // is read unless the parallel group has filled, since the waterfall then never starts.
        boolean isSametimeLoadAll = true;
        boolean isWaterfallLoadAll = true;
        try {
            if (sameTimeSource != null) {
                isSametimeLoadAll = sameTimeSource.isFinishedOrTimedOut();
            }
            // Example: if the parallel group finished without success and the waterfall is still
            // loading, the result is true && false, so not finished. Once the group has a success,
            // the waterfall is skipped and the group's own finished-or-timed-out state decides.
            if (waterfallSource != null && (sameTimeSource == null || !sameTimeSource.isHaveSuccess())) {
                isWaterfallLoadAll = waterfallSource.isLoadAllFinished();
            }
           if (LogEvvitra.isSdkOpenLog){
               LogEvvitra.e("EvvitraLoadWaterFallUtils" + " isLoadAllFinished " +
                       "  isSametimeLoadAll=" + isSametimeLoadAll +
                       "  isWaterfallLoadAll=" + isWaterfallLoadAll);
           }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        // If an exception is caught partway, the flags read so far are combined with the untouched
        // defaults.
        return isSametimeLoadAll && isWaterfallLoadAll;
    }

    //全部超时后处理
    public void setTimeOut() {
        // Marks both loaders as timed out before the forced check, so their state is settled when
        // it is read. The check still reports success if either loader had one, and does nothing
        // if a result was already delivered.
        try {
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " setTimeOut");
            }
            if (sameTimeSource != null) {
                sameTimeSource.setTimeOut();
            }
            if (waterfallSource != null) {
                waterfallSource.setTimeOut();
            }
            // The false argument does not force a failure, because the check decides from the
            // loaders' own state.
            checkLoadResultCallback(false);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 检查加载情况并触发回调（同步保护）
     */
    public synchronized void checkLoadResultCallback(boolean isCallBackSuccess) {
        // Synchronized so that callbacks from the two loaders and the timeout path cannot pass the
        // callbackDone guard at the same time. The outcome is taken from the loaders, and
        // isCallBackSuccess is only written to the log.
        try {
            // callbackDone is set only after the external callback returns. If that callback
            // throws, the catch below reports the throwable and the flag stays false, so a later
            // check can notify again.
            if (callbackDone) {
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraLoadWaterFallUtils" + " checkLoadResultCallback " +
                            "  isReadyCallBack");
                }
                return;
            }
            boolean isHaveSuccess = false;
            AdSourceData failedSource = null;
            //判断并行结果是否成功
            if (sameTimeSource != null) {
                // The group's failed source is fetched even when the group succeeded, but it is
                // used only if no loader succeeded.
                isHaveSuccess = sameTimeSource.isHaveSuccess();
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraLoadWaterFallUtils" + " checkLoadResultCallback " +
                            "evvitraWaterSameTimeAdSource" + " isHaveSuccess=" + isHaveSuccess);
                }
                // 记录并行失败广告源
                failedSource = sameTimeSource.getFailedAdSourceData();
            }
            //判断瀑布流结果是否成功
            if (waterfallSource != null) {
                // Success from either loader is enough: parallel false and waterfall true still
                // give a success callback.
                isHaveSuccess = isHaveSuccess || waterfallSource.isHaveSuccess();
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraLoadWaterFallUtils" + " checkLoadResultCallback " +
                            "evvitraWaterfallAdSource" + " isHaveSuccess=" + waterfallSource.isHaveSuccess());
                }
                // 优先保留并行失败广告源，若无则记录瀑布失败广告源
                if (failedSource == null) {
                    failedSource = waterfallSource.getFailedAdSourceData();
                }
            }
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " checkLoadResultCallback " +
                                "isLoadAllFinished=" +
                                " isLoadSuccess=" + isCallBackSuccess +
                                " isHaveSuccess=" + isHaveSuccess);
            }
            // 回调外部 AdLoadCallback
            if (isHaveSuccess) {
                // A null callback drops the result, yet callbackDone is still set afterwards, so a
                // callback stored later is never notified by this instance.
                if (callback != null) {
                    callback.onAdLoadSuccess();
                }
            } else {
                // A recorded failed source yields the no-fill error tagged with that source's
                // platform id and placement id.
                if (failedSource != null) {
                    if (callback != null) {
                        callback.onAdLoadFailure(new EvvitraAdError(EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorCode(),
                                EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorMessage(),
                                String.valueOf(failedSource.getPlatformId()),
                                failedSource.getPlacementId()));
                    }
                } else {
                    // With no failed source anywhere, the timeout no-fill error is sent with empty
                    // ids; this is also the result when no loader was ever built and setTimeOut
                    // runs.
                    if (callback != null) {
                        callback.onAdLoadFailure(new EvvitraAdError(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode(),
                                EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorMessage(),
                                "",
                                ""));
                    }
                }
            }

            // 标记已回调
            callbackDone = true;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 获取缓存数据
     * @return 返回缓存数据
     */
    public AdAdapterCacheData getBaseAdAdapterCacheData() {
        // Prefers the parallel group's cached ad and falls back to the waterfall's, in the same
        // order as getFailedAdSourceData.
        AdAdapterCacheData cacheData = null;
        try {
            if (sameTimeSource != null) {
                cacheData = sameTimeSource.getCacheData();
            }
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " getBaseAdAdapterCacheData " +
                        "  WaterSameTimeAdSource=" + (cacheData == null));
            }
            if (cacheData == null) {
                if (waterfallSource != null) {
                    cacheData = waterfallSource.getCacheData();
                }
            }
            if (LogEvvitra.isSdkOpenLog){
                LogEvvitra.e("EvvitraLoadWaterFallUtils" + " getBaseAdAdapterCacheData " +
                        "  Waterfall=" + (cacheData == null));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        // Null when neither loader holds cached data or when an exception was caught.
        return cacheData;
    }
}
