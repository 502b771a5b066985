package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

/**
 * One ad source of a slot: its configured source, adapter, init and ad settings, and its load
 * state in the loader that tries it. States: 0 pending, 1 loaded, 2 failed, 4 timed out
 * (ParallelAdLoader keeps it in loadSuccessState, MultiPlatformAdLoader in loadState).
 */
public class AdSourceData {
    private final EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean sourcesBean;
    private final BaseAdAdapter adapter;
    private final EvvitraAdapterInitConfig initConfig;
    private final EvvitraAdapterADConfig adConfig;
    public volatile int loadSuccessState = 0;
    public volatile int loadState = 0;
    private int errorCode;
    private String errorMessage;
    private EvvitraNativeAdvert nativeAdvert;

    public AdSourceData(EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean sourcesBean,
                        BaseAdAdapter adapter, EvvitraAdapterInitConfig initConfig, EvvitraAdapterADConfig adConfig) {
        this.sourcesBean = sourcesBean;
        this.adapter = adapter;
        this.initConfig = initConfig;
        this.adConfig = adConfig;
    }

    public EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean getSourcesBean() {
        return sourcesBean;
    }

    /** The configured source; the waterfall calls it getAdSourceBean. */
    public EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean getSourceConfig() {
        return sourcesBean;
    }

    public EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean getAdSourceBean() {
        return sourcesBean;
    }

    public BaseAdAdapter getAdapter() {
        return adapter;
    }

    /** The source's init settings; the waterfall calls it getAdapterInitConfig. */
    public EvvitraAdapterInitConfig getInitConfig() {
        return initConfig;
    }

    public EvvitraAdapterInitConfig getAdapterInitConfig() {
        return initConfig;
    }

    /** The source's ad settings; the waterfall calls it getAdapterADConfig. */
    public EvvitraAdapterADConfig getAdConfig() {
        return adConfig;
    }

    public EvvitraAdapterADConfig getAdapterADConfig() {
        return adConfig;
    }

    public String getPlatformName() {
        return sourcesBean == null ? "" : sourcesBean.getPlatformName();
    }

    public int getPlatformId() {
        return sourcesBean == null ? 0 : sourcesBean.getPlatformId();
    }

    public String getPlacementId() {
        return sourcesBean == null ? "" : sourcesBean.getPlacementId();
    }

    /** Milliseconds the source may take for init and load together. */
    public long getTolerateTime() {
        return sourcesBean == null ? 0 : sourcesBean.getTolerateTime();
    }

    public double getPrice() {
        return sourcesBean == null ? 0 : sourcesBean.getPrice();
    }

    /** Ratio applied to a bid price; the configured price is taken as it is. */
    public double getPriceRatio() {
        return 1;
    }

    /** What a fill report carries: platform and placement; the waterfall calls it getFillReportParam. */
    public String getFillInfo() {
        return getPlatformName() + ":" + getPlacementId();
    }

    public String getFillReportParam() {
        return getFillInfo();
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNativeAdvert(EvvitraNativeAdvert nativeAdvert) {
        this.nativeAdvert = nativeAdvert;
    }
}
