package cn.evvitra.ad.inland.base.natives;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidResult;

/**
 * A native (feed) ad of the Evvitra mediation. It is told whether it won the app's price comparison.
 */
public class EvvitraNativeAdvert extends EvvitraBidResult {
    private final EvvitraNativeAdData evvitraNativeAdData = new EvvitraNativeAdData();

    public EvvitraNativeAdData getEvvitraNativeAdData() {
        return evvitraNativeAdData;
    }
}
