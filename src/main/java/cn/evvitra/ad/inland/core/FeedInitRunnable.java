/*
 * Runs the feed ad request for one source using a FeedInitCallback's loader, source, adapter,
 * config and method name; the method name becomes the log prefix inside loadFeedAd. loadFeedAd is
 * called with the loader's activity only when timeOutService is off and the source is not at the
 * timeout mark 4.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class FeedInitRunnable implements Runnable {
    public final FeedInitCallback callback;

    public FeedInitRunnable(FeedInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The log line needs only the source; the request below also needs the adapter and the
            // config.
            if (callback.sourceData != null && LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(callback.multiPlatformLoader.logTag + " " + callback.methodName + " plat=" + callback.sourceData.getPlatformName()
                        + " setBindingInitSuccess  timeOutService=" + callback.multiPlatformLoader.timeOutService);
            }

            if (callback.adapter != null && callback.sourceData != null && callback.config != null) {
                // A timer that expired while init ran has already marked 4 and moved the walk on,
                // so this source is reported as an init timeout and is not requested.
                if (!callback.multiPlatformLoader.timeOutService && 4 != callback.sourceData.loadState) {
                    callback.multiPlatformLoader.loadFeedAd(callback.multiPlatformLoader.getActivity(), callback.adapter, callback.methodName, callback.sourceData, callback.config);
                } else {
                    EvvitraADEventManager.submitFillFail(callback.config,
                            String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()),
                            callback.multiPlatformLoader.timeOutService);
                }
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
