/*
 * Runs the native ad request for one source from a NativeInitCallback's loader, source, adapter,
 * config and method name, calling loadNativeAd with the loader's activity. The request is made
 * only while timeOutService is off and the source is not at the timeout mark 4. Otherwise the
 * source gets an init-timeout fill failure, flagged with the current timeOutService value.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class NativeInitRunnable implements Runnable {
    public final NativeInitCallback callback;

    public NativeInitRunnable(NativeInitCallback callback) {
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
            // All three of adapter, source and config must be present, or the run ends after the
            // optional log line.
            if (callback.adapter != null && callback.sourceData != null && callback.config != null) {
                // A source marked 4 has already been passed over by its timer, so requesting it
                // now would produce a fill the walk no longer waits for.
                if (!callback.multiPlatformLoader.timeOutService && 4 != callback.sourceData.loadState) {
                    callback.multiPlatformLoader.loadNativeAd(callback.multiPlatformLoader.getActivity(), callback.adapter, callback.methodName, callback.sourceData, callback.config);
                } else {
                    EvvitraADEventManager.submitFillFail(callback.config,String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()),callback.multiPlatformLoader.timeOutService);

                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }
}
