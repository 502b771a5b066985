package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Posted by FeedInitCallback.onSuccess after the adapter's init succeeded. It sends the feed
 * request unless the source timed out in between.
 */
public class FeedInitRunnable implements Runnable {
    public final FeedInitCallback callback;

    public FeedInitRunnable(FeedInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (callback.source != null && LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e(callback.loader.logTag + " " + callback.logPrefix + " plat=" + callback.source.getPlatformName()
                        + " setBindingInitSuccess  timeOutService=" + callback.loader.timeOutService);
            }

            // A null adapter, source or config means nothing is done: no request and no report.
            if (callback.adapter != null && callback.source != null && callback.config != null) {
                // Init can outlast the source's timer. If loadState is 4 or timeOutService is set,
                // the request is dropped and an init-timeout fill failure is reported, flagged
                // with timeOutService.
                if (!callback.loader.timeOutService && 4 != callback.source.loadState) {
                    callback.loader.loadFeedAd(callback.loader.getActivity(), callback.adapter, callback.logPrefix, callback.source, callback.config);
                } else {
                    EvvitraADEventManager.submitFillFail(callback.config,
                            String.valueOf(EvvitraAdBaseError.AD_INIT_TIMEOUT_ERROR.getErrorCode()),
                            callback.loader.timeOutService);
                }
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
