package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Receives the adapter's init result for one native source and carries what the later request
 * needs.
 */
public class NativeInitCallback implements EvvitraMediaInitCallback {
    public final MultiPlatformAdLoader loader;
    public final AdSourceData source;
    public final String logPrefix;
    public final BaseAdAdapter adapter;
    public final EvvitraAdapterADConfig config;

    public NativeInitCallback(MultiPlatformAdLoader loader, AdSourceData source, String logPrefix, BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        this.loader = loader;
        this.source = source;
        this.logPrefix = logPrefix;
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onFail(String message) {
        // Init failure is reported as code 20013. The shared failure path marks the source failed,
        // advances if another source remains, then loads it through NativeFallback.
        try {
            if (this.source != null && this.config != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e(this.loader.logTag + " " + this.logPrefix + " code=20013 desc=" + message + "   onFail" + "  isNotFinished=" + this.loader.timeOutService);
                }
                MultiPlatformAdLoader.handleFailure(this.loader, this.config, this.source, 20013, message, new NativeFallback(this));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onSuccess() {
        // The request is posted, not run inline, and NativeInitRunnable checks the timeout again
        // before sending it.
        EvvitraHandlerUtils.instant().post(new NativeInitRunnable(this));
    }
}
