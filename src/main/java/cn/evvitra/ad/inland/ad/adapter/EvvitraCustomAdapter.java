package cn.evvitra.ad.inland.ad.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.evvitra.ad.inland.ad.banner.EvvitraCustomBannerAd;
import cn.evvitra.ad.inland.ad.feed.EvvitraCustomFeedAd;
import cn.evvitra.ad.inland.ad.init.EvvitraCustomSDk;
import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;

/**
 * The adapter of the mediation's own (custom) ad source: it starts through EvvitraCustomSDk and
 * loads banners and feed ads through EvvitraCustomBannerAd and EvvitraCustomFeedAd, whose
 * failures it hands to the loader's bidding listener. Its other ad types, icon ads among them,
 * have no loader of their own and report no fill.
 */
public class EvvitraCustomAdapter extends BaseAdAdapter {
    private EvvitraCustomBannerAd bannerAd;
    private EvvitraCustomFeedAd feedAd;

    @Override
    public void initSDK(Context context, EvvitraAdapterInitConfig initConfig, EvvitraMediaInitCallback callback) {
        EvvitraCustomSDk.getInstance().init((Application) context.getApplicationContext(), initConfig, callback);
    }

    @Override
    public void loadBannerAD(Context context, EvvitraAdapterADConfig config) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new EvvitraCustomBannerAd((Activity) context, config);
        bannerAd.setEvvitraBannerListener(loadFailureListener());
        bannerAd.loadAd();
    }

    @Override
    public void loadFeedAD(Context context, EvvitraAdapterADConfig config) {
        if (feedAd != null) {
            feedAd.destroy();
        }
        feedAd = new EvvitraCustomFeedAd(context, config);
        feedAd.setCustomFeedAdListener(loadFailureListener());
        feedAd.loadAd();
    }

    public void loadIconAd(Activity activity, EvvitraAdapterADConfig config) {
        noFill();
    }

    private EvvitraBiddingListener loadFailureListener() {
        return new EvvitraBiddingListener() {
            @Override
            public void onAdBiddingFailure(int code, String message) {
                if (evvitraBiddingListener != null) {
                    evvitraBiddingListener.onAdLoadFailure(code, message);
                }
            }

            @Override
            public void onAdRenderFailure(int code, String message) {
                if (evvitraBiddingListener != null) {
                    evvitraBiddingListener.onAdLoadFailure(code, message);
                }
            }
        };
    }
}
