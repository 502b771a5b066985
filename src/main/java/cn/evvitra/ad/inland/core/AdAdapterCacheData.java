package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;

/**
 * The source that filled and its adapter, kept for showing the ad.
 */
public class AdAdapterCacheData {
    private final AdSourceData sourceData;
    private final BaseAdAdapter adapter;

    public AdAdapterCacheData(AdSourceData sourceData, BaseAdAdapter adapter) {
        this.sourceData = sourceData;
        this.adapter = adapter;
    }

    public AdSourceData getSourceData() {
        return sourceData;
    }

    public BaseAdAdapter getAdapter() {
        return adapter;
    }
}
