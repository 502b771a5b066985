// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// what an adapter reports after a load: a failure, a filled ad with its price, or a native ad.
package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

public interface EvvitraBiddingLoadListener {
    void onAdLoadFailure(int code, String desc);

    void onAdLoadSuccess(double price);

    void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert);
}
