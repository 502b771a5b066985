/*
 * Handles the adapter-init result for one splash source for either loader type. Each constructor
 * sets one loader field and nulls the other, and both callbacks test multiPlatformLoader to pick a
 * branch. The waterfall branch passes failure to MultiPlatformAdLoader.handleFailure and posts a
 * SplashInitRunnable on success. The parallel branch marks the source failed and calls
 * onAdapterFailed. On success it posts a task that binds the bidding listener and then calls
 * loadSplashAD with the loader's Context.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Init result handler for one splash source. On init failure the source is marked failed with code
 * 20013. On init success the listener is bound and the splash request starts with the loader's
 * Context.
 * <p>
 * For MultiPlatformAdLoader (the waterfall):
 * it receives the adapter's init result for one splash source and carries what the later request
 * needs.
 */
public class SplashInitCallback implements EvvitraMediaInitCallback {
    /** Set when ParallelAdLoader made this callback. */
    public final ParallelAdLoader loader;
    /** Set when MultiPlatformAdLoader made this callback. */
    public final MultiPlatformAdLoader multiPlatformLoader;
    /**
     * Source whose state and error fields the parallel failure path writes.
     */
    public final AdSourceData sourceData;
    /**
     * Log label; the parallel path also passes it to bindAdapterListener.
     */
    public final String methodName;
    /**
     * Adapter that was initialized; on success it is bound and asked for the splash ad.
     */
    public final BaseAdAdapter adapter;
    /**
     * Ad config used in fill reports and the load call.
     */
    public final EvvitraAdapterADConfig config;

    /**
     * Parallel-path constructor; a null multiPlatformLoader routes both callbacks to the
     * ParallelAdLoader code.
     */
    public SplashInitCallback(ParallelAdLoader loader, AdSourceData sourceData, String methodName, BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        this.loader = loader;
        this.multiPlatformLoader = null;
        this.sourceData = sourceData;
        this.methodName = methodName;
        this.adapter = adapter;
        this.config = config;
    }

    /**
     * Waterfall constructor; a null loader and logPrefix kept as methodName.
     */
    public SplashInitCallback(MultiPlatformAdLoader loader, AdSourceData source, String logPrefix, BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        this.loader = null;
        this.multiPlatformLoader = loader;
        this.sourceData = source;
        this.methodName = logPrefix;
        this.adapter = adapter;
        this.config = config;
    }

    /**
     * Init failed for this splash source; which loader field is set decides the handling.
     */
    @Override
    public void onFail(String msg) {
        // Waterfall branch; the return prevents the parallel code, which uses loader, from
        // running.
        if (multiPlatformLoader != null) {
            try {
                if (this.sourceData != null && this.config != null) {
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e(this.multiPlatformLoader.logTag + " " + this.methodName + " code=20013 desc=" + msg + "   onFail" + "  isNotFinished=" + this.multiPlatformLoader.timeOutService);
                    }
                    // The waterfall receives code 20013, the message and a SplashFallback around
                    // this callback; the source state is not changed here.
                    MultiPlatformAdLoader.handleFailure(this.multiPlatformLoader, this.config, this.sourceData, 20013, msg, new SplashFallback(this));
                }
            } catch (Throwable e) {
                // Errors are reported and swallowed, so none reaches the adapter that called
                // onFail.
                EvvitraSDkManager.getInstance().upLoadCatchException( e);
            }
            return;
        }
        try {
            // Without source or config nothing is done, and the source stays at 0 until its
            // timeout marks it 4.
            if (sourceData == null || config == null) {
                return;
            }
            int code = 20013;
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(loader.logTag + " " + methodName + " plat=" + sourceData.getPlatformName() + " code=" + code + " desc=" + msg + "   onAdBiddingFailure  ");
            }
            // Reason text example: msg "no fill" gives "20013 , no fill".
            EvvitraADEventManager.submitFillFail(config, code + " , " + msg, loader.timedOut);
            // State 2 is set before onAdapterFailed so its scan sees this source as finished.
            sourceData.loadSuccessState = 2;
            sourceData.setErrorCode(code);
            sourceData.setErrorMessage(msg);
            loader.onAdapterFailed(sourceData);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Init succeeded; the splash request is started later from the handler.
     */
    @Override
    public void onSuccess() {
        if (multiPlatformLoader != null) {
            // On the waterfall path SplashInitRunnable does all the success work.
            EvvitraHandlerUtils.instant().post(new SplashInitRunnable(this));
            return;
        }
        // The load is posted to the EvvitraHandlerUtils handler, so timedOut is read when the post
        // runs, not when init succeeded.
        EvvitraHandlerUtils.instant().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sourceData != null) {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e(loader.logTag + " " + methodName + " plat=" + sourceData.getPlatformName() + " setBindingInitSuccess  timeOutService=" + loader.timedOut);
                        }
                    }
                    // After a timeout only an AD_INIT_TIMEOUT_ERROR fill failure is reported; no
                    // listener, no load, and no state change.
                    if (!loader.timedOut) {
                        // A missing adapter, source or config leaves the source to its timeout.
                        if (adapter != null && sourceData != null && config != null) {
                            // Binding first submits the request event and sets the listener that
                            // receives loadSplashAD's result.
                            ParallelAdLoader.bindAdapterListener(loader, adapter, methodName, sourceData, config);
                            adapter.loadSplashAD(loader.getContext(), config);
                        }
                    } else {
                        EvvitraADEventManager.submitFillFail(config, String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()), loader.timedOut);
                    }
                } catch (Throwable e) {
                    // Errors are reported rather than escaping the posted task.
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }
        });
    }
}
