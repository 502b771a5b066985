package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Receives the adapter's init result for one draw source and carries what the later request needs.
 */
public class DrawInitCallback implements EvvitraMediaInitCallback {
    public final MultiPlatformAdLoader loader;
    public final AdSourceData source;
    public final String logPrefix;
    public final BaseAdAdapter adapter;
    public final EvvitraAdapterADConfig config;

    public DrawInitCallback(MultiPlatformAdLoader loader, AdSourceData source, String logPrefix, BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        this.loader = loader;
        this.source = source;
        this.logPrefix = logPrefix;
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onFail(String message) {
        // Init failure is reported as code 20013 through the shared failure path. That marks the
        // source failed, advances if another source remains, and loads it through DrawFallback.
        try {
            if (this.source != null && this.config != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(this.loader.logTag + " " + this.logPrefix + " code=20013 desc=" + message + "   onFail" + "  isNotFinished=" + this.loader.timeOutService);
                }
                MultiPlatformAdLoader.handleFailure(this.loader, config, this.source, 20013, message, new DrawFallback(this));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException( e);
        }
    }

    @Override
    public void onSuccess() {
        // The request is posted rather than run inline; DrawInitRunnable rechecks the timeout when
        // it runs.
        EvvitraHandlerUtils.instant().post(new DrawInitRunnable(this));
    }
}
