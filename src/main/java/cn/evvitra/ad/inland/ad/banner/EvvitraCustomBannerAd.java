/*
 * Wraps one banner ad load for an Activity. loadAd checks the config, reports problems to the
 * bidding listener if one is set, and otherwise swaps any previous BannerAdLoadManager for a new
 * one that gets the listener and is started. notifyWinPrice passes the bid outcome to the current
 * manager; with no manager it reports a render failure instead. Set the listener before loadAd,
 * because the manager only receives it when it is created.
 */
package cn.evvitra.ad.inland.ad.banner;

import android.app.Activity;

import cn.evvitra.ad.inland.ad.AdConfigValidator;
import cn.evvitra.ad.inland.ad.BannerAdLoadManager;
import cn.evvitra.ad.inland.ad.EvvitraAdError;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraCustomBannerAd {
    /**
     * Null until a loadAd passes validation, and null again after destroy; notifyWinPrice relies
     * on this null to pick its failure path.
     */
    private BannerAdLoadManager evvitraLoadAdSourceManager;
    private final Activity context;
    /**
     * Optional. Every callback site checks for null, so without a listener a rejected config is
     * reported to no one.
     */
    private EvvitraBiddingListener evvitraBiddingListener;
    private EvvitraAdapterADConfig evvitraAdapterADConfig;

    public EvvitraCustomBannerAd(Activity context, EvvitraAdapterADConfig evvitraAdapterADConfig) {
        this.evvitraAdapterADConfig = evvitraAdapterADConfig;
        this.context = context;
    }

    /**
     * Nulling after release makes a second destroy do nothing, and makes a later notifyWinPrice
     * report a render failure instead of reaching a released manager.
     */
    public void destroy() {
        if (evvitraLoadAdSourceManager != null) {
            evvitraLoadAdSourceManager.release();
            evvitraLoadAdSourceManager = null;
        }
    }

    /**
     * 加载横幅广告
     */
    public void loadAd() {
        if (evvitraAdapterADConfig == null) {
            LogEvvitra.e("EvvitraCustomBannerAd loadAd: evvitraAdapterADConfig is null");
            if (evvitraBiddingListener != null) {
                EvvitraAdError error = EvvitraAdError.ADAPTER_CONFIG_NULL;
                evvitraBiddingListener.onAdBiddingFailure(error.getCode(), error.getMessage());
            }
            return;
        }

        // 验证配置
        EvvitraAdError configError = AdConfigValidator.validate(evvitraAdapterADConfig);
        // A non-null result means the config is rejected. Its code and message go to the listener,
        // and no manager is built.
        if (configError != null) {
            if (evvitraBiddingListener != null) {
                evvitraBiddingListener.onAdBiddingFailure(configError.getCode(), configError.getMessage());
            }
            return;
        }

        // 释放旧的管理器
        if (evvitraLoadAdSourceManager != null) {
            evvitraLoadAdSourceManager.release();
            evvitraLoadAdSourceManager = null;
        }

        // 创建并启动新的加载管理器
        evvitraLoadAdSourceManager = new BannerAdLoadManager(context, evvitraAdapterADConfig);
        evvitraLoadAdSourceManager.setBiddingListener(evvitraBiddingListener);
        evvitraLoadAdSourceManager.start();
    }

    /**
     * 通知竞价结果
     *
     * @param win 是否赢得竞价
     */
    public void notifyWinPrice(boolean win) {
        if (evvitraLoadAdSourceManager != null) {
            evvitraLoadAdSourceManager.notifyWinPrice(win);
        } else if (evvitraBiddingListener != null) {
            EvvitraAdError error = EvvitraAdError.RENDER_FAILURE;
            evvitraBiddingListener.onAdRenderFailure(error.getCode(), error.getMessage());
        }
    }

    public void setEvvitraBannerListener(EvvitraBiddingListener evvitraBiddingListener) {
        this.evvitraBiddingListener = evvitraBiddingListener;
    }


}
