/*
 * Runs the draw ad request for one source from the fields of a DrawInitCallback, calling
 * loadDrawAd, which takes no activity. The request is made only while timeOutService is off and
 * the source has not yet been marked 4 by its timer. A source the timer already gave up on gets an
 * init-timeout fill failure instead.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class DrawInitRunnable implements Runnable {
    public final DrawInitCallback callback;

    public DrawInitRunnable(DrawInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (callback.sourceData != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(callback.multiPlatformLoader.logTag + " " + callback.methodName + " plat=" + callback.sourceData.getPlatformName() + " setBindingInitSuccess" + "  timeOutService=" + callback.multiPlatformLoader.timeOutService);
                }
            }
            // A missing adapter, source or config ends the run after the optional log line.
            if (callback.adapter != null && callback.sourceData != null && callback.config != null) {
                if (!callback.multiPlatformLoader.timeOutService && 4 != callback.sourceData.loadState) {
                    callback.multiPlatformLoader.loadDrawAd(callback.adapter, callback.methodName, callback.sourceData, callback.config);
                } else {
                    EvvitraADEventManager.submitFillFail(callback.config,String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()),callback.multiPlatformLoader.timeOutService);

                }
            }
        } catch (Throwable e) {
            // Errors are passed to upLoadCatchException and are never rethrown to whoever called
            // run.
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
}
