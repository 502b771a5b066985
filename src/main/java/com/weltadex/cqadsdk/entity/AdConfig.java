/*
 * Holds app-level ad settings mapped from JSON by Gson through the SerializedName keys. Flags
 * arrive as ints, and their boolean getters return true only for exactly 1, so 0, 2 or a missing
 * key all read as false. Numeric settings are returned as stored. Apart from the interstitial
 * auto-close time, values can only come from deserialization.
 */
package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

public class AdConfig {

    /**
     * 应用级配置信息
     *
     * @{
     */
    @SerializedName("interstitialAutoCloseTime")
    private int interstitialAutoCloseTime;

    @SerializedName("sendEcpm")
    private int sendEcpm;

    @SerializedName("doubleSplash")
    private int doubleSplash;

    @SerializedName("clickThrough")
    private int clickThrough;

    @SerializedName("reClick")
    private int reClick;

    @SerializedName("slideToClick")
    private int slideToClick;

    /**
     * The short JSON key "es" fills the sound flag that isSoundEnable reads.
     */
    @SerializedName("es")
    private int enableSound;

    @SerializedName("videoAutoPlay")
    private int videoAutoPlay;

    @SerializedName("bidPriceFloor")
    private int bidPriceFloor;

    @SerializedName("splashAdShowDuration")
    private int splashAdShowDuration;

    @SerializedName("splashBtnDelayShowMs")
    private int splashBtnDelayShowTimeMs;

    @SerializedName("clickThroughAreaPercent")
    private int clickThroughAreaPercent;

    /**
     * The JSON key "overdue" fills the ADX cache expiration, and the next field takes "interval";
     * both are longs and default to 0 when absent.
     */
    @SerializedName("overdue")
    private long adxCacheExpiration;

    @SerializedName("interval")
    private long adxCacheTimeoutInterval;

    @SerializedName("interAdClickClose")
    private int interAdClickClose;

    @SerializedName("interAdCloseBtnDelayShow")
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

    /**
     * Unlike the flag getters, auto-play is returned as the raw int, so callers interpret its
     * values themselves.
     */
    public int getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public int getBidPriceFloor() {
        return bidPriceFloor;
    }

    public int getSplashAdShowDuration() {
        return splashAdShowDuration;
    }

    /**
     * Reads the field mapped from "splashBtnDelayShowMs", despite the shorter getter name.
     */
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
