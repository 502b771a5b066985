package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Posted by SplashInitCallback.onSuccess after init succeeded. It sends the splash request unless
 * the source timed out while init was running.
 */
public class SplashInitRunnable implements Runnable {
    public final SplashInitCallback callback;

    public SplashInitRunnable(SplashInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (callback.source != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(callback.loader.logTag + " " + callback.logPrefix + " plat=" + callback.source.getPlatformName() + " setBindingInitSuccess" + "  timeOutService=" + callback.loader.timeOutService);
                }
            }
            // A null adapter, source or config means nothing is sent or reported.
            if (callback.adapter != null && callback.source != null && callback.config != null) {
                // If the timer already marked the source 4, or timeOutService is set, the request
                // is dropped. An init-timeout fill failure is reported, flagged with
                // timeOutService.
                if (!callback.loader.timeOutService && 4 != callback.source.loadState) {
                    SplashInitCallback c = callback;
                    c.loader.loadSplashAd(c.loader.getActivity(), c.adapter, c.logPrefix, c.source, c.config);
                } else {
                    EvvitraADEventManager.submitFillFail(callback.config,String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()),callback.loader.timeOutService);

                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
}
