/*
 * Loads one ad type from several sources at once and settles the round when no source is still
 * pending. Each load method replaces the scheduler, arms a timeout per source and starts adapter
 * init with an init callback for that ad type. On init success that callback calls
 * bindAdapterListener and then the adapter's load method. Results reach the listener from
 * bindBiddingListener, which writes the source's loadSuccessState (1 loaded, 2 failed; the timeout
 * task writes 4) and then calls tryFinish or onAdapterFailed. Both run hasUnfinishedAdapter, and
 * once no source is at 0 the loader calls notifyLoadFinished and shuts the scheduler down.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.ad.adapter.EvvitraCustomAdapter;
import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.date.EvvitraDateUtils;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 并行加载多
 */
public class ParallelAdLoader extends AdLoadStrategy {
    /**
     * Holds the per-source timeout tasks; each load method builds a new pool and shutdownExecutor
     * nulls it, after which startTimeout schedules nothing.
     */
    public ScheduledExecutorService scheduler;

    /**
     * logTag becomes the fully qualified class name; log lines here and in the init callbacks
     * start with it.
     */
    public ParallelAdLoader(Context context, Activity activity, ArrayList<AdSourceData> baseAdSourceDataList, boolean triggerSaveClickData) {
        super(context, activity, baseAdSourceDataList, triggerSaveClickData);
        logTag = ParallelAdLoader.class.getName();
    }

    /**
     * 加载Banner 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadBanner(AdLoadCallback callback) {
        // Order matters: the callback is stored, then the previous pool is shut down so its
        // pending timeouts cannot fire into this round, then a pool with one core thread per
        // source is created (3 sources give 3 threads), and only then are sources started.
        try {
            this.callback = callback;
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    // Null entries are skipped before a timeout is armed; hasUnfinishedAdapter
                    // ignores them too, so they never hold the round open.
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    // The timeout is armed before the adapter and config checks, so a source
                    // skipped below is still marked 4 after getTolerateTime milliseconds instead
                    // of staying at 0 forever.
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // Init may finish later; BannerInitCallback then either fails the source with
                    // 20013 or binds the listener and calls loadBannerAD.
                    initAdapter(adapter, "loadBanner", baseAdAdapterInitConfig, baseAdSourceData, new BannerInitCallback(this, baseAdSourceData, "loadBanner", adapter, config));
                } catch (Throwable e) {
                    // A failure on one source is reported and the loop goes on to the next.
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            // Runs once after the loop, whether or not any source was actually started.
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载插屏 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadInterstitial(AdLoadCallback callback) {
        // Same start-up order as loadBanner; the scheduler has to exist before startTimeout, which
        // schedules nothing while the field is null.
        try {
            this.callback = callback;
            shutdownExecutor();
            // With an empty list the pool gets zero core threads, which the executor accepts; the
            // loop does nothing and afterAdaptersTriggered still runs.
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // The interstitial request is made later by InterstitialInitCallback using the
                    // loader's Activity.
                    initAdapter(adapter, "getInterstitialAdData", baseAdAdapterInitConfig, baseAdSourceData, new InterstitialInitCallback(this, baseAdSourceData, "getInterstitialAdData", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载信息流 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadFeed(AdLoadCallback callback) {
        // Same sequence as the other load methods, for feed ads.
        try {
            this.callback = callback;
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // FeedInitCallback makes the later loadFeedAD call with the loader's Context.
                    initAdapter(adapter, "loadFeed", baseAdAdapterInitConfig, baseAdSourceData, new FeedInitCallback(this, baseAdSourceData, "loadFeed", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载原生 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadNative(AdLoadCallback callback) {
        // Same sequence as the other load methods, for native ads; a native result is stored on
        // its source by the listener.
        try {
            this.callback = callback;
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // NativeInitCallback makes the later loadNativeAD call with the loader's
                    // Context.
                    initAdapter(adapter, "loadNative", baseAdAdapterInitConfig, baseAdSourceData, new NativeInitCallback(this, baseAdSourceData, "loadNative", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载激励视频 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadRewardVideo(AdLoadCallback callback) {
        // Same sequence for reward video: drop the old pool, build a new one, then a timeout and
        // an init for each usable source.
        try {
            this.callback = callback;
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // RewardVideoInitCallback makes the later loadRewardVideoAD call with the
                    // loader's Context.
                    initAdapter(adapter, "loadRewardVideo", baseAdAdapterInitConfig, baseAdSourceData, new RewardVideoInitCallback(this, baseAdSourceData, "loadRewardVideo", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载Draw 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadDraw(AdLoadCallback callback) {
        // Same sequence for draw ads.
        try {
            this.callback = callback;
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // The label "loaDraw" is used as given, both for init and as the callback's
                    // methodName.
                    initAdapter(adapter, "loaDraw", baseAdAdapterInitConfig, baseAdSourceData, new DrawInitCallback(this, baseAdSourceData, "loaDraw", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            afterAdaptersTriggered();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }


    /**
     * 加载自定义适配器的Icon广告，多个请求并行；非自定义适配器直接上报不支持
     *
     * @param callback 回调
     */
    public void loadCustomSplash(AdLoadCallback callback) {
        // Same start-up order as loadSplash, but the requests made are icon ads from custom
        // adapters.
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadSplashload = loadSplash =");
            }
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // Only EvvitraCustomAdapter instances get an IconInitCallback, and that callback
                    // casts to this type. Other adapters are reported at once as AD_NOT_SUPPORT
                    // fill failures. Their state stays 0, so only the timeout armed above ends
                    // them.
                    if (adapter instanceof EvvitraCustomAdapter) {
                        // The "loadSplash" label is reused here, so icon loads log and bind under
                        // the splash name.
                        initAdapter(adapter, "loadSplash", baseAdAdapterInitConfig, baseAdSourceData, new IconInitCallback(this, baseAdSourceData, "loadSplash", adapter, config));
                    } else {
                        EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_NOT_SUPPORT.getErrorCode()), timedOut);
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " triggerAdapterIsLimit---=" + sourceDataList.size());
            }
            afterAdaptersTriggered();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadSplashload = end  end end=");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 加载开屏 广告，多个请求并行
     *
     * @param callback 回调
     */
    @Override
    public void loadSplash(AdLoadCallback callback) {
        // Same start-up order as the other load methods, for splash ads.
        try {
            this.callback = callback;
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadSplashload = loadSplash =");
            }
            shutdownExecutor();
            scheduler = Executors.newScheduledThreadPool(sourceDataList.size());
            for (int i = 0; i < sourceDataList.size(); i++) {
                try {
                    final AdSourceData baseAdSourceData = sourceDataList.get(i);
                    if (baseAdSourceData == null) {
                        continue;
                    }
                    startTimeout(baseAdSourceData, baseAdSourceData.getTolerateTime());
                    final BaseAdAdapter adapter = baseAdSourceData.getAdapter();
                    if (adapter == null) {
                        continue;
                    }
                    if (baseAdSourceData.getSourceConfig() == null) {
                        continue;
                    }
                    EvvitraAdapterADConfig config = baseAdSourceData.getAdConfig();
                    EvvitraAdapterInitConfig baseAdAdapterInitConfig = baseAdSourceData.getInitConfig();
                    // SplashInitCallback makes the later loadSplashAD call with the loader's
                    // Context.
                    initAdapter(adapter, "loadSplash", baseAdAdapterInitConfig, baseAdSourceData, new SplashInitCallback(this, baseAdSourceData, "loadSplash", adapter, config));
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " triggerAdapterIsLimit---=" + sourceDataList.size());
            }
            afterAdaptersTriggered();
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadSplashload = end  end end=");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 检查当前loadAdapter是否加载非正常，有的在加载中，有就返回
     * 如果都加载结束
     */

    public final synchronized void checkAdapterFinished() {
        // Reached through tryFinish from a successful fill and from a timeout task. It is
        // synchronized on this loader, as is hasUnfinishedAdapter, so scans from listener and
        // timeout threads do not interleave. After a timeout it does nothing; otherwise, once no
        // source is at 0, it reports the round finished and shuts the scheduler down.
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " checkAdapterIsFinished timeOutService=" + timedOut);
            }
            if (timedOut) {
                return;
            }
            boolean isNotFinishedAdapter = hasUnfinishedAdapter();
            if (!isNotFinishedAdapter) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished isFinishedAdapter=true");
                }
                // States like [1, 4] leave nothing at 0, so a round where one source loaded and
                // one timed out also ends here with true.
                notifyLoadFinished(true);
                // shutdownNow also cancels the remaining sources' timeout tasks.
                shutdownExecutor();
            } else {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished isNotFinishedAdapter=false");
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }


    /**
     * @return 是否已全部加载完成或已超时
     */

    public boolean isFinishedOrTimedOut() {
        // True once hasUnfinishedAdapter has set loadAllFinished, or once the loader has timed
        // out.
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e(logTag + " isNotFinishedAdapter  getLoadAllFinished=" + getLoadAllFinished() + " timeOutService=" + timedOut);
        }
        return getLoadAllFinished() || timedOut;
    }

    /**
     * 检查当前loadAdapter是否加载非正常，有的在加载中，有就返回
     * 如果都加载结束
     *
     * @return true 加载中的 false 都加载完成了
     */
    public synchronized boolean hasUnfinishedAdapter() {
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e(logTag + " isNotFinishedAdapter  currentProxy");
        }
        // Returns true at the first source still at 0, e.g. states [1, 0, 2] stop at index 1. Only
        // when no source is at 0, including a null or empty list, does it set loadAllFinished and
        // return false, so the finished flag is a side effect of a negative answer. If the scan
        // throws, the error is reported and false is returned without setting the flag.
        try {
            if (sourceDataList != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + " isNotFinishedAdapter  baseAdSourceDataList.size()=" + sourceDataList.size());
                }
                if (!sourceDataList.isEmpty()) {
                    for (int i = 0; i < sourceDataList.size(); i++) {
                        AdSourceData baseAdSourceData = sourceDataList.get(i);
                        if (baseAdSourceData != null) {
                            LogEvvitra.e(logTag + " isNotFinishedAdapter  baseAdSourceData=" + baseAdSourceData.getPlatformName() + " getLoadSuccessState()=" + baseAdSourceData.loadSuccessState);
                            // States 1, 2 and 4 all count as done; only 0 holds the round open.
                            if (baseAdSourceData.loadSuccessState == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " isNotFinishedAdapter  setLoadAllFinished true");
            }
            setLoadAllFinished(true);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return false;
    }

    /**
     * Static entry used by the listener and the timeout task; it only forwards to
     * checkAdapterFinished.
     */
    public static void tryFinish(ParallelAdLoader parallelAdLoader) {
        parallelAdLoader.checkAdapterFinished();
    }

    public final void bindBiddingListener(final BaseAdAdapter adapter, final String methodName, final AdSourceData source, final EvvitraAdapterADConfig adConfig) {
        // The request event is submitted first, once per bind, which the init callbacks do just
        // before the load call. The listener then installed is where each source's result changes
        // loadSuccessState. Every handler returns early, without changing state, when source or
        // adConfig is null.
        try {
            EvvitraADEventManager.submitReq(adConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(final int code, final String desc) {
                    try {
                        if (source == null || adConfig == null) {
                            return;
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e(logTag + " " + methodName + " plat=" + source.getPlatformName() + " code=" + code + " desc=" + desc + "   onAdBiddingFailure  ");
                        }
                        // The code is reported as its decimal text, e.g. 3 becomes "3".
                        EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(code), timedOut);
                        // State 2 is written before onAdapterFailed, whose scan would otherwise
                        // still see this source as pending. After a timeout onAdapterFailed
                        // returns at once, so a late failure only updates the source.
                        source.loadSuccessState = 2;
                        source.setErrorCode(code);
                        source.setErrorMessage(desc);
                        onAdapterFailed(source);
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (source == null || adConfig == null) {
                            return;
                        }
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e(logTag + " " + methodName + " plat=" + source.getPlatformName() + "  onAdBiddingSuccess  price=" + source.getPrice() + " timeOutService" + timedOut);
                        }

                        // A success that arrives after the timeout is reported as
                        // AD_IS_NOT_FILL_TIME_OUT and leaves loadSuccessState untouched.
                        if (!timedOut) {
                            // A loaded ad whose report material the adapter flags as blocked is
                            // treated like a load failure with OTHER_AD_RENDER_BLOCK as code and
                            // message, and adConfig is marked adblock.
                            boolean isBlock = adapter.isAdblock(adConfig.getEvvitraReportMaterialBean());
                            if (isBlock) {
                                adConfig.setAdblock(true);
                                EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode()), timedOut);
                                source.loadSuccessState = 2;
                                source.setErrorCode(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode());
                                source.setErrorMessage(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage());
                                onAdapterFailed(source);
                            } else {
                                // State 1 is set before recordLoadedSource and tryFinish so the
                                // finish check counts this source as done.
                                source.loadSuccessState = 1;
                                recordLoadedSource(source, adapter);
                                EvvitraADEventManager.submitFillSuccess(adConfig, source.getFillInfo());
                                tryFinish(ParallelAdLoader.this);
                            }
                        } else {
                            // Same late-result handling as the price-based success above.
                            EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode()), timedOut);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {
                    try {
                        if (source == null || adConfig == null) {
                            return;
                        }
                        if (!timedOut) {
                            // Native results get the same block check as the price-based success.
                            boolean isBlock = adapter.isAdblock(adConfig.getEvvitraReportMaterialBean());
                            if (isBlock) {
                                adConfig.setAdblock(true);
                                EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode()), timedOut);
                                source.loadSuccessState = 2;
                                source.setErrorCode(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode());
                                source.setErrorMessage(EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage());
                                onAdapterFailed(source);
                            } else {
                                // The native data's price is forced to 0.0 before the advert is
                                // stored; a null advert or null ad data skips this, and the source
                                // is still stored and counted as loaded.
                                if (evvitraNativeAdvert != null) {
                                    if (evvitraNativeAdvert.getEvvitraNativeAdData() != null) {
                                        evvitraNativeAdvert.getEvvitraNativeAdData().setPrice(0.0d);
                                    }
                                }
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + methodName + " plat=" + source.getPlatformName() + "  onAdBiddingSuccess  price=" + source.getPrice() + " timeOutService" + timedOut);
                                }
                                // State 1 before tryFinish, as in the price-based handler.
                                source.loadSuccessState = 1;
                                source.setNativeAdvert(evvitraNativeAdvert);
                                recordLoadedSource(source, adapter);
                                EvvitraADEventManager.submitFillSuccess(adConfig, source.getFillInfo());
                                tryFinish(ParallelAdLoader.this);
                            }
                        } else {
                            EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode()), timedOut);
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 适配器失败分发
     *
     * @param fromSourceData 失败的平台数据
     */
    public void onAdapterFailed(AdSourceData fromSourceData) {
        // Called with the source already at state 2. It is ignored after a timeout; otherwise the
        // source is recorded as failed, and if no source is left at 0 the round ends with
        // notifyLoadFinished(false) and the scheduler is shut down. The flag depends only on which
        // path ends the round: final states [1, 2] reached by this failure give false, while the
        // same states reached through a success give true.
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " checkFailAdapterIsFinished  timeOutService=" + timedOut);
            }
            if (timedOut) {
                return;
            }
            recordFailedSource(fromSourceData);
            boolean isNotFinishedAdapter = hasUnfinishedAdapter();
            if (!isNotFinishedAdapter) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished  currentProxy loadFinishedAdapter=true ");
                }
                notifyLoadFinished(false);
                shutdownExecutor();
            } else {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + " checkAdapterIsFinished  currentProxy loadFinishedAdapter=false");
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 开启超时拦截
     *
     * @param baseAdSourceData 平台数据
     * @param tolerateTime     超时时间
     */

    public final void startTimeout(final AdSourceData baseAdSourceData, final long tolerateTime) {
        // Schedules a one-shot task that, after tolerateTime milliseconds, closes out a source
        // that has not reported; e.g. 3000 fires after 3 s.
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadTimeOver   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " tolerateTime=" + tolerateTime);
            }
            // The field is copied to a local so a concurrent shutdownExecutor nulling it cannot
            // cause a NullPointerException between the check and schedule. If the pool was already
            // shut down, schedule throws RejectedExecutionException, which the catch reports.
            ScheduledExecutorService scheduler = this.scheduler;
            if (scheduler != null) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (baseAdSourceData != null) {
                                // Only a source still at 0 moves to 4; one that loaded or failed
                                // in time keeps its state and triggers no finish check.
                                if (baseAdSourceData.loadSuccessState == 0) {
                                    baseAdSourceData.loadSuccessState = 4;
                                    // This may end the round; checkAdapterFinished does nothing if
                                    // the loader as a whole has already timed out.
                                    tryFinish(ParallelAdLoader.this);
                                }
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                }, tolerateTime, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 关闭
     */
    @Override
    public void shutdownExecutor() {
        // shutdownNow drops queued timeout tasks and interrupts running ones, so no later timeout
        // can change a state. The field is then nulled, so a repeat call does nothing and
        // startTimeout schedules nothing until the next load method builds a pool. When reached
        // from a timeout task through checkAdapterFinished, the thread interrupted includes that
        // task's own.
        try {
            ExecutorService executor = this.scheduler;
            if (executor != null && !executor.isShutdown()) {
                this.scheduler.shutdownNow();
                this.scheduler = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Static entry the init callbacks call once init succeeds and before the adapter's load
     * method; it forwards to bindBiddingListener on the given loader.
     */
    public static void bindAdapterListener(ParallelAdLoader parallelAdLoader, BaseAdAdapter adapter, String methodName, AdSourceData source, EvvitraAdapterADConfig config) {
        parallelAdLoader.bindBiddingListener(adapter, methodName, source, config);
    }
}
