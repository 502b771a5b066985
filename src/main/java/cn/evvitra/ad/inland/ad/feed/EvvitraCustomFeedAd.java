/*
 * Same flow as the banner wrapper, built on FeedAdManager with a plain Context. loadAd validates
 * the config, releases any old manager, then builds, wires and starts a new one. notifyWinPrice
 * forwards the bid outcome or reports a render failure. destroy differs: it clears the listener
 * first, so after destroy nothing is reported to the old listener.
 */
package cn.evvitra.ad.inland.ad.feed;

import android.content.Context;

import cn.evvitra.ad.inland.ad.AdConfigValidator;
import cn.evvitra.ad.inland.ad.FeedAdManager;
import cn.evvitra.ad.inland.ad.EvvitraAdError;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraCustomFeedAd {

    /**
     * Null until a loadAd passes validation and after destroy. notifyWinPrice checks this to
     * decide between forwarding and failing.
     */
    private FeedAdManager evvitraCustomFeedAdManager;
    private final Context context;
    private EvvitraAdapterADConfig evvitraAdapterADConfig;

    private EvvitraBiddingListener evvitraBiddingListener;


    public EvvitraCustomFeedAd(Context context, EvvitraAdapterADConfig evvitraAdapterADConfig) {
        this.context = context;
        this.evvitraAdapterADConfig = evvitraAdapterADConfig;
    }

    /**
     * Clearing the listener before releasing means later loadAd failures and notifyWinPrice calls
     * have no one to report to.
     */
    public void destroy() {
        if (evvitraBiddingListener != null) {
            setCustomFeedAdListener(null);
        }
        if (evvitraCustomFeedAdManager != null) {
            evvitraCustomFeedAdManager.release();
            evvitraCustomFeedAdManager = null;
        }
    }

    public void loadAd() {
        // Logged at error level on every call, including ones that go on to succeed.
        LogEvvitra.e("EvvitraCustomFeedAd loadAd");
        if (evvitraAdapterADConfig == null) {
            LogEvvitra.e("EvvitraCustomFeedAd loadAd: evvitraAdapterADConfig is null");
            if (evvitraBiddingListener != null) {
                EvvitraAdError error = EvvitraAdError.ADAPTER_CONFIG_NULL;
                evvitraBiddingListener.onAdBiddingFailure(error.getCode(), error.getMessage());
            }
            return;
        }

        // 验证配置
        EvvitraAdError configError = AdConfigValidator.validate(evvitraAdapterADConfig);
        if (configError != null) {
            if (evvitraBiddingListener != null) {
                evvitraBiddingListener.onAdBiddingFailure(configError.getCode(), configError.getMessage());
            }
            return;
        }

        // 释放旧的管理器
        if (evvitraCustomFeedAdManager != null) {
            // The field is not nulled here because the next statement overwrites it.
            evvitraCustomFeedAdManager.release();
        }

        // 创建并启动新的加载管理器
        evvitraCustomFeedAdManager = new FeedAdManager(context, evvitraAdapterADConfig);
        // The listener is handed over only at creation. Calling setCustomFeedAdListener afterwards
        // does not update this manager.
        evvitraCustomFeedAdManager.setBiddingListener(evvitraBiddingListener);
        evvitraCustomFeedAdManager.start();
    }


    /**
     * 通知竞价结果
     *
     * @param isWin 是否赢得了竞价
     */
    public void notifyWinPrice(boolean isWin) {
        if (evvitraCustomFeedAdManager != null) {
            evvitraCustomFeedAdManager.notifyWinPrice(isWin);
        } else if (evvitraBiddingListener != null) {
            EvvitraAdError error = EvvitraAdError.RENDER_FAILURE;
            evvitraBiddingListener.onAdRenderFailure(error.getCode(), error.getMessage());
        }
    }

    public void setCustomFeedAdListener(EvvitraBiddingListener evvitraBiddingListener) {
        this.evvitraBiddingListener = evvitraBiddingListener;
    }

}
