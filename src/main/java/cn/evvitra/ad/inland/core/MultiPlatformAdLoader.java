/*
 * Loads one ad of a given type by trying the sources in baseAdSourceDataList in order until one
 * fills. Each startX call resets currentIndex to 0 and calls loadCurrentX, which arms a per-source
 * timer and starts adapter init with an XInitCallback. The XInitRunnable classes then call
 * loadXAd, whose listener reports through handleSuccess or handleFailure. A failure, a blocked
 * creative or a timer expiry goes through checkFailIsContinue, which advances to the next source
 * or, at the last one, sets both finished flags. The timer task and the result handlers share the
 * loader's lock, and loadState 4 marks a source the timer already gave up on.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 按顺序逐个平台加载广告的逻辑类
 */
//开屏、banner、原生、插屏、激励视频、信息流、draw
public class MultiPlatformAdLoader extends AdLoadStrategy {
    //请求超时时间任务服务
    public ScheduledExecutorService timeoutExecutor;
    /**
     * Position in baseAdSourceDataList of the source now being tried. Each startX sets it to 0,
     * and only checkFailIsContinue moves it, one step per call and never past the last index; with
     * three sources it goes 0, 1, 2 and stops.
     */
    public int currentIndex = 0;// 当前平台索引

    public MultiPlatformAdLoader(Context context, Activity activity, boolean isVideo, ArrayList<AdSourceData> sdkList, boolean isCacheRequest) {
        super(context, activity, sdkList, isCacheRequest);
        try {
            // Video loaders log under the class name followed by " last", and all others under the
            // bare class name; every log line in this class starts with logTag.
            logTag = MultiPlatformAdLoader.class.getName() + (isVideo ? " last" : "");
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    //region 激励视频
    @Override
    public void startRewardVideo(AdLoadCallback adLoadCallback) {
        // Stores the callback and restarts the walk at index 0, whatever an earlier walk reached.
        // An older timer is shut down when loadRewardVideo arms the timer for the first source.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentRewardVideo();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }

    }

    /**
     * Loads whichever source sits at currentIndex. getCurrentSource returns null past the end of
     * the list, or when the list is null, and then no load starts and no platform is recorded.
     * Every loadCurrentX in this class has this shape.
     */
    public final void loadCurrentRewardVideo() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadRewardVideo(currentSource);
                // setCurrentPlatform runs after loadRewardVideo returns, even when that call
                // skipped the source for a missing adapter or bean, because loadRewardVideo
                // catches its own errors and returns normally.
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Starts one reward-video source. It arms the tolerance timer first and begins adapter init
     * afterwards, so the time allowed by getTolerateTime covers init plus the ad request.
     */
    public final void loadRewardVideo(AdSourceData adSourceData) {
        try {
            final String logPrefix = "getRewardVideoPositionAdData plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            // A source without an adapter gets no timer, no init and no report, and nothing here
            // moves on to the next source.
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            // The load starts only when the source has an ad source bean and timeOutService is
            // off. Otherwise the method returns without arming a timer, so no fallback follows
            // from this source.
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                // By the time onTimeout runs, the timer task has already called
                // checkFailIsContinue and advanced currentIndex, so the reload picks the following
                // source.
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadRewardVideo(MultiPlatformAdLoader.this);
                    }
                });
                // The RewardVideoInitCallback receives this loader, the source, the prefix, the
                // adapter and the config. RewardVideoInitRunnable reads these fields to call
                // loadRewardVideoAd.
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new RewardVideoInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion 激励视频

    //region 插屏
    @Override
    public void startInterstitial(AdLoadCallback adLoadCallback) {
        // Performs the same restart as the other startX methods: the callback is stored, the index
        // goes back to 0 and the first interstitial source is loaded.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentInterstitial();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Reached from startInterstitial and from every interstitial fallback or timeout, and always
     * loads at the present currentIndex.
     */
    public final void loadCurrentInterstitial() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadInterstitial(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Interstitial counterpart of loadRewardVideo, with the same skip rules for a missing adapter,
     * a missing bean or a set timeOutService.
     */
    public final void loadInterstitial(AdSourceData adSourceData) {
        try {
            final String logPrefix = "getInterstitialAdData plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                // The timer is armed before init. If this source is still at loadState 0 after
                // getTolerateTime milliseconds, it is marked 4, and when a later source exists,
                // loadCurrentInterstitial runs for it.
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadInterstitial(MultiPlatformAdLoader.this);
                    }
                });
                // InterstitialInitRunnable uses this callback's loader, source, adapter and config
                // to call loadInterstitialAd with the loader's activity.
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new InterstitialInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion 插屏

    /* ---- 每种广告类型共用的超时任务开启 -----*/
    public final void scheduleTimeout(final AdSourceData
                                         source, long tolerateTime, final TimeoutCallback
                                         fallbackCallback) {
        // Arms a one-shot timer for source that fires after tolerateTime milliseconds. Only one
        // timer lives per loader, held in timeoutExecutor, so arming a timer for the next source
        // also discards the one for the source before it. When it fires with timeOutService off
        // and the source still at loadState 0, it writes the timeout mark and, if
        // checkFailIsContinue finds a next source, calls fallbackCallback.onTimeout to load it.
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " loadTimeOver" + "   start =" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()) + " " + "tolerateTime=" + tolerateTime);
            }

            // 先关闭旧的
            cancelTimeout();

            // 创建新的执行器
            timeoutExecutor = Executors.newScheduledThreadPool(1);
            // Under ScheduledExecutorService rules, a tolerateTime of zero or below makes the task
            // run as soon as the pool's single thread is free.
            timeoutExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e(logTag + " loadTimeOver" + " end=" + EvvitraDateUtils.getFormatDate(System.currentTimeMillis()));

                        }

                        // The loadState check and the write of 4 happen under the loader's lock,
                        // the same lock that onAdSuccess and onAdFailure hold. A result and an
                        // expiry for one source are therefore handled one after the other: the
                        // first to enter decides, and the other then sees 1, 2 or 4.
                        synchronized (MultiPlatformAdLoader.this) {
                        // With timeOutService set, the task leaves loadState as it is and starts
                        // nothing.
                        if (timeOutService) return;
                        // 检查当前是否正在加载
                        if (source != null && source.loadState == 0) {
                            // 标记超时
                            source.loadState = 4;
                            // Trace with two sources: an expiry at index 0 moves to index 1 and
                            // reloads, while an expiry at index 1 sets both finished flags and
                            // returns false, so no fallback runs.
                            if (checkFailIsContinue()) {
                                if (fallbackCallback != null) {
                                    // onTimeout runs on the timer thread while the lock is still
                                    // held, so the next source's loadX, including its own
                                    // scheduleTimeout, starts from inside this task.
                                    fallbackCallback.onTimeout();
                                }
                            }
                        }
                        }

                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }


                }
            }, tolerateTime, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    @Override
    public void cancelTimeout() {
        // shutdownNow discards the task if it has not fired yet and interrupts it if it is
        // running. The field is cleared only on that path; an executor that is already shut down
        // stays referenced until scheduleTimeout replaces it.
        try {
            if (timeoutExecutor != null && !timeoutExecutor.isShutdown()) {
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;  // 取消后及时释放资源
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    /* ---- 超时任务关闭 -----*/
    /* ---- 统一判断逻辑 -----*/
    public final synchronized boolean checkFailIsContinue() {
        // Decides, after the current source ended without a fill, whether the walk goes on, and
        // moves currentIndex forward by one when it does. Callers rely on that side effect, since
        // their fallback reloads at the new index. It is synchronized on the loader, so it nests
        // inside the timer task and onAdFailure, which already hold that lock.
        try {
            if (baseAdSourceDataList != null && !baseAdSourceDataList.isEmpty()) {
                // isLastSource is true when currentIndex is the final position: with four sources,
                // index 3 gives 3 + 1 == 4.
                boolean isLastSource = currentIndex + 1 == baseAdSourceDataList.size();
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(logTag + "checkFailIsContinue " + " IsNotFinished =" + !isLastSource + "!timeOutService=" + !timeOutService+ " !isDestroy="+!isDestroy);
                }
                // The last-source case is tested before timeOutService and isDestroy, so reaching
                // the end records the finish even after the load was stopped. A stop earlier in
                // the list returns false and leaves the flags untouched.
                if (isLastSource) { //全部结束
                    setLoadFinished(true);
                    setLoadAllFinished(true);
                } else if (!timeOutService&&!isDestroy) {
                    currentIndex++;
                    return true;
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
        // Reached for a null or empty list, the last source, a stop flag or a caught exception;
        // only the advance returns true.
        return false;
    }

    /**
     * Finished means that the finished flag was set, either by a fill in onAdSuccess or by the
     * last source in checkFailIsContinue, or that timeOutService is set. The method only reads
     * state and changes nothing.
     */
    public boolean isLoadAllFinished() {
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e(logTag + " isLoadAllFinished" + " getLoadAllFinished()=" + getLoadAllFinished() + " timeOutService=" + timeOutService);
        }

        return getLoadAllFinished() || timeOutService;
    }

    /* ---- 统一判断逻辑 -----*/

    @Override
    public void startSplash(AdLoadCallback adLoadCallback) {
        // Splash restarts at index 0 like the other types; loadCurrentSplash and loadSplash are in
        // the splash region below.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentSplash();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //region Feed

    @Override
    public void startFeed(AdLoadCallback adLoadCallback) {
        // Feed walk start: the callback is replaced and the index reset before the first feed
        // source is loaded.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentFeed();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }


    /**
     * Feed entry point for the start call, FeedFallback, the timer callback and the listener
     * fallbacks. When there is no current source, it does nothing.
     */
    public final void loadCurrentFeed() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadFeed(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }


    /**
     * Feed version of the per-source start. An early return for a missing adapter, a missing bean
     * or a set timeOutService leaves currentIndex and any running timer as they were.
     */
    public final void loadFeed(AdSourceData adSourceData) {
        try {
            final String logPrefix = "loadFeed plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                // Arming this timer cancels the previous source's timer, so the tolerance of at
                // most one source is counting at any time.
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadFeed(MultiPlatformAdLoader.this);
                    }
                });
                // FeedInitRunnable reads this callback's fields and calls loadFeedAd when neither
                // timeout applies.
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new FeedInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion Feed

    // region Native

    @Override
    public void startNative(AdLoadCallback adLoadCallback) {
        // Native walk start from index 0 with the new callback.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentNative();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Called again after each native fallback or timeout to try the source at the advanced index.
     */
    public final void loadCurrentNative() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadNative(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Per-source native start: the timer is armed, then init begins through a NativeInitCallback
     * that NativeInitRunnable uses to reach loadNativeAd.
     */
    public final void loadNative(AdSourceData adSourceData) {
        try {
            final String logPrefix = "getNativeAdData plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                // getTolerateTime is read per source, so each platform can be given its own time
                // before the walk moves on.
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadNative(MultiPlatformAdLoader.this);
                    }
                });
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new NativeInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    // endregion Native

    //region 开屏广告
    public final void loadCurrentSplash() {
        // Loads the splash source at currentIndex; startSplash and every splash fallback or
        // timeout come through here.
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadSplash(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }


    /**
     * Per-source splash start with the same skip rules as the other types: a missing adapter, a
     * missing bean or a set timeOutService means no timer and no init.
     */
    public final void loadSplash(AdSourceData adSourceData) {
        try {
            final String logPrefix = "loadSplash plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadSplash(MultiPlatformAdLoader.this);
                    }
                });
                // SplashInitRunnable takes the fields of this SplashInitCallback to call
                // loadSplashAd with the loader's activity.
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new SplashInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion开屏广告

    //region banner
    @Override
    public void startBanner(AdLoadCallback adLoadCallback) {
        // Banner walk start: the callback is stored, the index is set to 0 and the first banner
        // source is loaded.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentBanner();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Loads the banner source at currentIndex; BannerFallback reaches it through invokeLoadBanner.
     */
    public final void loadCurrentBanner() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadBanner(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }

    }

    /**
     * Per-source banner start. The timer callback reloads through invokeLoadBanner at the index
     * the timer task has already advanced.
     */
    public final void loadBanner(AdSourceData adSourceData) {
        try {
            final String logPrefix = "loadBanner plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadBanner(MultiPlatformAdLoader.this);
                    }
                });
                // BannerInitRunnable uses this callback to call loadBannerAd with the loader's
                // activity.
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new BannerInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion banner

    //region draw
    @Override
    public void startDraw(AdLoadCallback adLoadCallback) {
        // Draw walk start from index 0 with the new callback.
        try {
            this.adLoadCallback = adLoadCallback;
            currentIndex = 0;
            loadCurrentDraw();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Loads the draw source at currentIndex; DrawFallback reaches it through invokeLoadDraw.
     */
    public final void loadCurrentDraw() {
        try {
            final AdSourceData currentSource = getCurrentSource();
            if (currentSource != null) {
                loadDraw(currentSource);
                setCurrentPlatform(currentSource.getPlatformName());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }


    /**
     * Per-source draw start. DrawInitRunnable then calls loadDrawAd, which loads with getContext()
     * and takes no activity.
     */
    public final void loadDraw(AdSourceData adSourceData) {
        try {
            final String logPrefix = "loadDrawAD plat=" + adSourceData.getPlatformName();
            final BaseAdAdapter adapter = adSourceData.getAdapter();
            if (adapter == null) return;
            final EvvitraAdapterInitConfig sdkInitInfo = adSourceData.getAdapterInitConfig();
            if (adSourceData.getAdSourceBean() != null && !timeOutService) {
                EvvitraAdapterADConfig adapterADConfig = adSourceData.getAdapterADConfig();
                scheduleTimeout(adSourceData, adSourceData.getTolerateTime(), new TimeoutCallback() {
                    @Override
                    public void onTimeout() {
                        invokeLoadDraw(MultiPlatformAdLoader.this);
                    }
                });
                initAdapter(adapter, logPrefix, sdkInitInfo, adSourceData, new DrawInitCallback(MultiPlatformAdLoader.this, adSourceData, logPrefix, adapter, adapterADConfig));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
    //endregion draw

    /**
     * 加载结果返回
     *
     * @param adapterADConfig adapterADConfig
     * @param adSourceData             adSourceData
     * @param baseAdAdapter       baseAdAdapter
     */
    public final synchronized void onAdSuccess(EvvitraAdapterADConfig adapterADConfig, AdSourceData adSourceData, BaseAdAdapter
            baseAdAdapter) {
        // Reads the timeout mark first, then cancels the timer only if this source has not timed
        // out, since the timer then belongs to this source. A success that arrives after its timer
        // fired, or after timeOutService is set,
        // is reported as a fill failure with the timeout code and the true flag; the walk already
        // handled by the timer is left as it is. Otherwise the source is marked 1, handed to
        // onSourceSuccess, a fill success is reported, and both finished flags are set so no
        // further source is tried.
        try {
            // When either the source or the config is null, nothing happens: no report, no cancel
            // and no flag change.
            if (adSourceData != null && adapterADConfig != null) {
                boolean isTimedOut = 4 == adSourceData.loadState;
                if (!isTimedOut) cancelTimeout();
                if (!isTimedOut && !timeOutService) {
                    adSourceData.loadState = 1;
                    // onSourceSuccess runs before the fill report and the finished flags, while
                    // the loader's lock is still held.
                    onSourceSuccess(adSourceData, baseAdAdapter);
                    EvvitraADEventManager.submitFillSuccess(adapterADConfig, adSourceData.getFillReportParam());
                    // With both flags set, isLoadAllFinished now returns true.
                    setLoadFinished(true);
                    setLoadAllFinished(true);

                } else {
                    // The code sent is always AD_IS_NOT_FILL_TIME_OUT, whatever the adapter
                    // reported, and the timeout flag is fixed at true.
                    EvvitraADEventManager.submitFillFail(adapterADConfig,String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL_TIME_OUT.getErrorCode()),true);

                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }

    }


    /**
     * 加载结果返回
     *
     * @param adapterADConfig adapterADConfig
     * @param adSourceData             adSourceData
     * @param errorCode           errorCode
     * @param message             message
     */
    public final synchronized void onAdFailure( EvvitraAdapterADConfig adapterADConfig, AdSourceData adSourceData, int errorCode, String message, FallbackCallback fallbackCallback) {
        // Handles a failure from init or from the ad request. A normal failure reports the fill
        // failure, stores loadState 2 with the code and message, calls onSourceFail, then
        // advances. The fallback runs only if checkFailIsContinue moved to another source. A
        // failure after the timeout mark or after timeOutService only reports with the true flag
        // (cancelling the timer only when not timed out, since a timed-out source's timer is gone
        // and the running one belongs to the next source), because the timer path already
        // advanced the index; advancing
        // again would skip a source.
        try {

            // A null source or config drops the failure: there is no report, no state change and
            // no fallback.
            if (adSourceData != null && adapterADConfig != null) {
                boolean isTimedOut = 4 == adSourceData.loadState;
                if (!isTimedOut && !timeOutService) {
                    // The failure is reported with the adapter's own code and the flag false,
                    // before loadState and the error fields are written.
                    EvvitraADEventManager.submitFillFail(adapterADConfig,String.valueOf(errorCode),false);

                    adSourceData.loadState = 2;
                    adSourceData.setErrorCode(errorCode);
                    adSourceData.setErrorMessage(message);

                    onSourceFail(adSourceData);
                    // Worked case with three sources: a failure at index 1 moves to index 2 and
                    // the fallback loads it, while a failure at index 2 sets both finished flags
                    // and skips the fallback. The fallback runs inside this synchronized method,
                    // so the next source's timer and init start under the lock.
                    if (checkFailIsContinue() && fallbackCallback != null) {
                        fallbackCallback.onFallback();
                    }
                } else {
                    if (!isTimedOut) cancelTimeout();
                    EvvitraADEventManager.submitFillFail(adapterADConfig,String.valueOf(errorCode),true);

                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }


    //region 竞胜竞败
    public void loadInterstitialAd(Activity activity, BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Sends the request report, installs a listener for this source and only then asks the
        // adapter to load, so a result delivered during loadInterstitialAD already finds a
        // listener. The listener captures this source and config, so a result is credited to the
        // source that made the request, not to whatever currentIndex points at later.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        // A null source or config makes this callback do nothing beyond catching
                        // errors.
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            // The fallback reloads interstitial at the index onAdFailure just
                            // advanced to, and onAdFailure calls it only when such a next source
                            // exists.
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadInterstitial(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            // A fill whose report material the adapter marks as blocked is not
                            // accepted. The config is flagged adblock and the fill is handled as a
                            // failure with OTHER_AD_RENDER_BLOCK, so the walk moves on exactly as
                            // it would for a load error.
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadInterstitial(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                if (LogEvvitra.isSdkOpenLog) {
                                    // The price multiplied by getPriceRatio appears only in this
                                    // log line; handleSuccess does not receive the price.
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + "isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                                }

                                handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);

                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                // Interstitial handles only the price overload; a call to this overload has no
                // effect.
                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            // Interstitial and banner load with the given Activity, while the other types pass
            // getContext().
            adapter.loadInterstitialAD(activity, adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    public void loadRewardVideoAd(BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Reward-video request: the request report, the listener, then loadRewardVideoAD with
        // getContext(). No activity is taken.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            // On failure, the fallback goes to loadCurrentRewardVideo, which picks
                            // up the index onAdFailure advanced.
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadRewardVideo(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            // Blocked creatives are routed through handleFailure with
                            // OTHER_AD_RENDER_BLOCK after adblock is set on the config, so the
                            // fill report for this source is a failure.
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadRewardVideo(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + "isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                                }
                                // handleSuccess passes through to the synchronized onAdSuccess,
                                // which checks the timeout mark before accepting the fill.
                                handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);

                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            adapter.loadRewardVideoAD(getContext(), adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    public void loadFeedAd(Activity activity, BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Feed request. The listener mirrors the reward-video one but reloads feed on fallback,
        // and the load itself uses getContext().
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadFeed(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            // The adblock check runs on every feed fill before success is
                            // considered; a true result sends the fill down the failure path.
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadFeed(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + " isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                                }

                                // The fill is accepted only if onAdSuccess finds neither the
                                // timeout mark nor timeOutService; otherwise it is reported as a
                                // late fill.
                                MultiPlatformAdLoader.handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);


                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            adapter.loadFeedAD(getContext(), adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * Native results come through the EvvitraNativeAdvert overload. The price overload is left empty
     * for this type.
     */
    public void loadNativeAd(Activity activity, BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Native request: the request report, the listener, then loadNativeAD with getContext().
        // Failures and blocked creatives reload native through invokeLoadNative.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadNative(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            // Native fills go through the same adblock gate as the other types
                            // before the advert is looked at.
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadNative(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                // The price on the native ad data is overwritten with 0. Unlike
                                // the other types, the success log prints adSourceData.getPrice()
                                // rather than a scaled adapter price.
                                if (evvitraNativeAdvert != null && evvitraNativeAdvert.getEvvitraNativeAdData() != null) {
                                    evvitraNativeAdvert.getEvvitraNativeAdData().setPrice(0d);
                                }

                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + " isNotFinished=" + timeOutService + " price=" + adSourceData.getPrice());
                                }
                                // The advert is attached to the source only while neither timeout
                                // applies. A late advert is not stored, yet handleSuccess still
                                // runs so that onAdSuccess can file the timeout fill failure.
                                if (!timeOutService && 4 != adSourceData.loadState) {
                                    adSourceData.setNativeAdvert(evvitraNativeAdvert);
                                }
                                MultiPlatformAdLoader.handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);
                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }
            });
            adapter.loadNativeAD(getContext(), adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    public void loadSplashAd(Activity activity, BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Splash request, loaded with getContext(). Fallbacks and blocked creatives route back to
        // loadCurrentSplash.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadSplash(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadSplash(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + "isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                                }

                                // A passed adblock check hands the fill to onAdSuccess through
                                // handleSuccess, and the timeout mark is checked there.
                                MultiPlatformAdLoader.handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);

                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            adapter.loadSplashAD(getContext(), adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    public void loadDrawAd(BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Draw request. It takes no activity and loads with getContext(); otherwise it has the
        // same listener shape as reward video.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadDraw(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }
                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            // Draw fills get the same adblock gate as the other types, and a
                            // blocked creative reloads draw at the next index.
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadDraw(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + " isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                                }

                                MultiPlatformAdLoader.handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);
                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            adapter.loadDrawAD(getContext(), adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    public void loadBannerAd(Activity activity, BaseAdAdapter adapter, String logPrefix, AdSourceData adSourceData, EvvitraAdapterADConfig adapterADConfig) {
        // Banner request, loaded with the given Activity; failures and blocked creatives reload
        // banner through invokeLoadBanner.
        try {
            EvvitraADEventManager.submitReq(adapterADConfig);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadFailure(int errorCode, String message) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + " code=" + errorCode + " desc=" + message + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                            }
                            handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, errorCode, message, new FallbackCallback() {
                                @Override
                                public void onFallback() {
                                    invokeLoadBanner(MultiPlatformAdLoader.this);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(double price) {
                    try {
                        if (adSourceData != null && adapterADConfig != null) {
                            // Banner logs the success line before the adblock check, so the line
                            // also appears for a creative that is then rejected.
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e(logTag + " " + logPrefix + "   onAdBiddingSuccess" + " Platform:=" + adSourceData.getPlatformName() + "isNotFinished=" + timeOutService + " price=" + (price * adSourceData.getPriceRatio()));
                            }
                            boolean isAdblock = adapter.isAdblock(adapterADConfig.getEvvitraReportMaterialBean());
                            if (isAdblock) {
                                adapterADConfig.setAdblock(true);
                                if (LogEvvitra.isSdkOpenLog) {
                                    LogEvvitra.e(logTag + " " + logPrefix + " code=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode() + " desc=" + EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage() + "   onAdBiddingFailure" + "  isNotFinished=" + timeOutService);
                                }
                                MultiPlatformAdLoader.handleFailure(MultiPlatformAdLoader.this, adapterADConfig, adSourceData, EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorCode(), EvvitraAdBaseError.OTHER_AD_RENDER_BLOCK.getErrorMessage(), new FallbackCallback() {
                                    @Override
                                    public void onFallback() {
                                        invokeLoadBanner(MultiPlatformAdLoader.this);
                                    }
                                });
                            } else {
                                MultiPlatformAdLoader.handleSuccess(MultiPlatformAdLoader.this,adapterADConfig,adSourceData,adapter);
                            }
                        }
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException( e);
                    }

                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {

                }
            });
            adapter.loadBannerAD(activity, adapterADConfig);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    /**
     * 统一处理广告加载成功的回调
     * <p>
     * 该方法被多种广告类型（开屏、Banner、原生、插屏、激励视频、Feed、Draw）共用。
     *
     * @param loader    MultiPlatformAdLoader 实例，用于调用内部 onAdSuccess 方法
     * @param config    EvvitraAdapterADConfig 广告配置信息
     * @param source    AdSourceData 当前广告数据源
     * @param adapter   BaseAdAdapter 广告适配器实例
     */
    public static void handleSuccess(final MultiPlatformAdLoader loader,
                                      EvvitraAdapterADConfig config,
                                      AdSourceData source,
                                      BaseAdAdapter adapter) {
        // Only delegates; the lock is taken inside onAdSuccess, not here.
        loader.onAdSuccess(config, source, adapter);
    }

    /**
     * 统一处理广告加载失败的回调
     * <p>
     * 该方法被多种广告类型（开屏、Banner、原生、插屏、激励视频、Feed、Draw）共用，
     * 包括上报失败信息和触发回退策略。
     *
     * @param loader          MultiPlatformAdLoader 实例，用于调用内部 onAdFailure 方法
     * @param config          EvvitraAdapterADConfig 广告配置信息
     * @param source          AdSourceData 当前广告数据源
     * @param errorCode       int 错误码
     * @param errorMessage    String 错误描述
     * @param fallbackCallback FallbackCallback 回退回调，在需要时执行回退逻辑
     */
    public static void handleFailure(final MultiPlatformAdLoader loader,
                                      EvvitraAdapterADConfig config,
                                      AdSourceData source,
                                      int errorCode,
                                      String errorMessage,
                                      FallbackCallback fallbackCallback) {
        // Only delegates; onAdFailure decides through checkFailIsContinue whether fallbackCallback
        // runs.
        loader.onAdFailure(config, source, errorCode, errorMessage, fallbackCallback);
    }

    /**
     * 当前平台加载失败后，继续加载下一个平台的回调
     */
    public interface FallbackCallback {
        /**
         * Called after the index has been advanced, so an implementation only reloads the current
         * source of its ad type.
         */
        void onFallback();
    }

    /**
     * These static helpers let the Fallback classes and the anonymous callbacks reach
     * loadCurrentX. Each load helper loads at the present currentIndex and leaves the index alone.
     */
    public static void invokeLoadInterstitial(MultiPlatformAdLoader loader) {
        loader.loadCurrentInterstitial();
    }

    public static void invokeLoadBanner(MultiPlatformAdLoader loader) {
        loader.loadCurrentBanner();
    }

public static boolean invokeCheckContinue(MultiPlatformAdLoader loader) {
        // Unlike the load helpers, this one changes state: a true result means currentIndex has
        // already moved forward by one.
        return loader.checkFailIsContinue();
    }

public static void invokeLoadDraw(MultiPlatformAdLoader loader) {
        loader.loadCurrentDraw();
    }

public static void invokeLoadFeed(MultiPlatformAdLoader loader) {
        loader.loadCurrentFeed();
    }

public static void invokeLoadNative(MultiPlatformAdLoader loader) {
        loader.loadCurrentNative();
    }

public static void invokeLoadSplash(MultiPlatformAdLoader loader) {
        loader.loadCurrentSplash();
    }

public static void invokeLoadRewardVideo(MultiPlatformAdLoader loader) {
        loader.loadCurrentRewardVideo();
    }


    public final AdSourceData getCurrentSource() {
        // Returns the entry at currentIndex, or null when the index is past the end. A null list
        // throws inside the try, and the exception is reported and null returned.
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(logTag + " getCurrentSource" + " sdkCurrent=" + currentIndex + " baseAdSourceDataList.size()=" + baseAdSourceDataList.size());
            }

            // currentIndex + 1 <= size is the same as currentIndex < size: with size 3, index 2
            // returns the third entry and index 3 returns null.
            if (currentIndex + 1 <= baseAdSourceDataList.size()) {
                return baseAdSourceDataList.get(currentIndex);
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
        return null;
    }
    //endregion 竞胜竞败
}
