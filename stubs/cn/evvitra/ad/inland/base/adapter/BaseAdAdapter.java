// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the adapter an ad network plugs into the mediation with. Init succeeds; every load reports
// "no fill" through the bidding listener on the main thread. No network is asked for an ad.
package cn.evvitra.ad.inland.base.adapter;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

public class BaseAdAdapter {
    protected EvvitraBiddingLoadListener evvitraBiddingListener;

    public void initSDK(Context context, EvvitraAdapterInitConfig initConfig, EvvitraMediaInitCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setEvvitraBiddingListener(EvvitraBiddingLoadListener listener) {
        this.evvitraBiddingListener = listener;
    }

    /** True when the loaded material is on the block list; nothing is blocked here. */
    public boolean isAdblock(Object reportMaterialBean) {
        return false;
    }

    public void loadBannerAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadDrawAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadFeedAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadInterstitialAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadNativeAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadRewardVideoAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    public void loadSplashAD(Context context, EvvitraAdapterADConfig config) {
        noFill();
    }

    protected void noFill() {
        final EvvitraBiddingLoadListener listener = evvitraBiddingListener;
        if (listener == null) {
            return;
        }
        EvvitraHandlerUtils.instant().post(() -> listener.onAdLoadFailure(
                EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorCode(), EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorMessage()));
    }
}
