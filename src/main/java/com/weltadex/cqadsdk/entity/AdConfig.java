package com.weltadex.cqadsdk.entity;

import k2.c_2;

public class AdConfig {

    /**
     * 应用级配置信息
     *
     * @{
     */
    @c_2("interstitialAutoCloseTime")
    private int interstitialAutoCloseTime;

    @c_2("sendEcpm")
    private int sendEcpm;

    @c_2("doubleSplash")
    private int doubleSplash;

    @c_2("clickThrough")
    private int clickThrough;

    @c_2("reClick")
    private int reClick;

    @c_2("slideToClick")
    private int slideToClick;

    @c_2("es")
    private int enableSound;

    @c_2("videoAutoPlay")
    private int videoAutoPlay;

    @c_2("bidPriceFloor")
    private int bidPriceFloor;

    @c_2("splashAdShowDuration")
    private int splashAdShowDuration;

    @c_2("splashBtnDelayShowMs")
    private int splashBtnDelayShowTimeMs;

    @c_2("clickThroughAreaPercent")
    private int clickThroughAreaPercent;

    @c_2("overdue")
    private long adxCacheExpiration;

    @c_2("interval")
    private long adxCacheTimeoutInterval;

    @c_2("interAdClickClose")
    private int interAdClickClose;

    @c_2("interAdCloseBtnDelayShow")
    private int interAdCloseBtnDelayShow;
    /* @} */

    public int getInterstitialAutoCloseTime() {
        return interstitialAutoCloseTime;
    }

    public void setInterstitialAutoCloseTime(int interstitialAutoCloseTime) {
        this.interstitialAutoCloseTime = interstitialAutoCloseTime;
    }

    public boolean isSendEcpm() {
        return sendEcpm == 1;
    }

    public boolean isDoubleSplash() {
        return doubleSplash == 1;
    }

    public boolean isClickThrough() {
        return clickThrough == 1;
    }

    public boolean canReClick() {
        return reClick == 1;
    }

    public boolean isSlideToClick() {
        return slideToClick == 1;
    }

    public boolean isSoundEnable() {
        return enableSound == 1;
    }

    public int getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public int getBidPriceFloor() {
        return bidPriceFloor;
    }

    public int getSplashAdShowDuration() {
        return splashAdShowDuration;
    }

    public int getSplashBtnDelayShow() {
        return splashBtnDelayShowTimeMs;
    }

    public int getClickThroughAreaPercent() {
        return clickThroughAreaPercent;
    }

    public long getAdxCacheExpiration() {
        return adxCacheExpiration;
    }

    public long getAdxCacheTimeoutInterval() {
        return adxCacheTimeoutInterval;
    }

    public boolean isInterAdClickClose() {
        return interAdClickClose == 1;
    }

    public int getInterAdCloseBtnDelayShow() {
        return interAdCloseBtnDelayShow;
    }
}
