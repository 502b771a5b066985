package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import java.util.ArrayList;

/**
 * Base of the two ways a group of ad sources is loaded: ParallelAdLoader (all at once, the best
 * price of those that fill wins) and MultiPlatformAdLoader (one after another, the first fill
 * wins). It keeps the sources, the caller's callback, the timeout flags, the winning and the last
 * failed source, and reports the outcome to the callback once.
 */
public abstract class AdLoadStrategy {
    public String logTag = AdLoadStrategy.class.getName();
    public final Context context;
    public final Activity activity;
    /** The sources, in order (ParallelAdLoader's name). */
    public final ArrayList<AdSourceData> sourceDataList;
    /** The same list under MultiPlatformAdLoader's name. */
    public final ArrayList<AdSourceData> baseAdSourceDataList;
    /** ParallelAdLoader's callback. */
    public AdLoadCallback callback;
    /** MultiPlatformAdLoader's callback. */
    public AdLoadCallback adLoadCallback;
    /** Set by setTimeOut: the slot's time is up (ParallelAdLoader reads timedOut, MultiPlatformAdLoader timeOutService). */
    public volatile boolean timedOut;
    public volatile boolean timeOutService;
    public volatile boolean isDestroy;
    private volatile boolean loadFinished;
    private volatile boolean loadAllFinished;
    private String currentPlatform;
    private AdSourceData successSource;
    private BaseAdAdapter successAdapter;
    private AdSourceData failedSource;

    public AdLoadStrategy(Context context, Activity activity, ArrayList<AdSourceData> sourceDataList, boolean isCacheRequest) {
        this.context = context;
        this.activity = activity;
        this.sourceDataList = sourceDataList;
        this.baseAdSourceDataList = sourceDataList;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void loadBanner(AdLoadCallback callback) {
        startBanner(callback);
    }

    public void loadInterstitial(AdLoadCallback callback) {
        startInterstitial(callback);
    }

    public void loadFeed(AdLoadCallback callback) {
        startFeed(callback);
    }

    public void loadNative(AdLoadCallback callback) {
        startNative(callback);
    }

    public void loadRewardVideo(AdLoadCallback callback) {
        startRewardVideo(callback);
    }

    public void loadDraw(AdLoadCallback callback) {
        startDraw(callback);
    }

    public void loadSplash(AdLoadCallback callback) {
        startSplash(callback);
    }

    public void startBanner(AdLoadCallback adLoadCallback) {
    }

    public void startInterstitial(AdLoadCallback adLoadCallback) {
    }

    public void startFeed(AdLoadCallback adLoadCallback) {
    }

    public void startNative(AdLoadCallback adLoadCallback) {
    }

    public void startRewardVideo(AdLoadCallback adLoadCallback) {
    }

    public void startDraw(AdLoadCallback adLoadCallback) {
    }

    public void startSplash(AdLoadCallback adLoadCallback) {
    }

    /** Starts the source's adapter; the callback goes on to the request once init succeeds. */
    public void initAdapter(BaseAdAdapter adapter, String methodName, EvvitraAdapterInitConfig initConfig, AdSourceData sourceData, EvvitraMediaInitCallback initCallback) {
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e(logTag + " " + methodName + " initAdapter plat=" + sourceData.getPlatformName());
        }
        adapter.initSDK(context, initConfig, initCallback);
    }

    /** Called once every source of a parallel load has been started. */
    public void afterAdaptersTriggered() {
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e(logTag + " afterAdaptersTriggered sources=" + sourceDataList.size());
        }
    }

    /** A source filled in a parallel load: the one with the best price is kept. */
    public synchronized void recordLoadedSource(AdSourceData sourceData, BaseAdAdapter adapter) {
        if (successSource == null || sourceData.getPrice() > successSource.getPrice()) {
            successSource = sourceData;
            successAdapter = adapter;
        }
    }

    /** A source filled in the waterfall: it is the one. */
    public synchronized void onSourceSuccess(AdSourceData sourceData, BaseAdAdapter adapter) {
        successSource = sourceData;
        successAdapter = adapter;
    }

    public synchronized void recordFailedSource(AdSourceData sourceData) {
        failedSource = sourceData;
    }

    public synchronized void onSourceFail(AdSourceData sourceData) {
        failedSource = sourceData;
    }

    /**
     * Every source of a parallel load has finished; lastFilled tells whether the one that ended it
     * filled. The callback hears success when any source filled.
     */
    public void notifyLoadFinished(boolean lastFilled) {
        report(callback, isHaveSuccess());
    }

    /** The waterfall has ended (a fill or the last source): report to its callback once. */
    public void setLoadFinished(boolean loadFinished) {
        boolean wasFinished;
        synchronized (this) {
            wasFinished = this.loadFinished;
            this.loadFinished = loadFinished;
        }
        if (loadFinished && !wasFinished) {
            report(adLoadCallback, isHaveSuccess());
        }
    }

    private void report(AdLoadCallback target, boolean success) {
        if (target == null) {
            return;
        }
        try {
            if (success) {
                target.onAdLoadSuccess();
            } else {
                AdSourceData failed = failedSource;
                target.onAdLoadFailure(new EvvitraAdError(EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorCode(), EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorMessage(),
                        failed == null ? "" : String.valueOf(failed.getPlatformId()), failed == null ? "" : failed.getPlacementId()));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public boolean getLoadAllFinished() {
        return loadAllFinished;
    }

    public void setLoadAllFinished(boolean loadAllFinished) {
        this.loadAllFinished = loadAllFinished;
    }

    public void setCurrentPlatform(String currentPlatform) {
        this.currentPlatform = currentPlatform;
    }

    public synchronized boolean isHaveSuccess() {
        return successSource != null;
    }

    public synchronized AdSourceData getFailedAdSourceData() {
        return failedSource;
    }

    public synchronized AdAdapterCacheData getCacheData() {
        return successSource == null ? null : new AdAdapterCacheData(successSource, successAdapter);
    }

    /** The slot's time is up: no source is started or counted after this. */
    public void setTimeOut() {
        timedOut = true;
        timeOutService = true;
        shutdownExecutor();
        cancelTimeout();
    }

    /** ParallelAdLoader stops its timers here. */
    public void shutdownExecutor() {
    }

    /** MultiPlatformAdLoader stops its timer here. */
    public void cancelTimeout() {
    }
}
