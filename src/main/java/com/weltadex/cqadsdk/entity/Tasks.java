package com.weltadex.cqadsdk.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one placement entry. Unset numeric fields stay 0, so every isX() flag below is false
 * unless its value is exactly 1.
 */
public class Tasks {
    @SerializedName("name")
    private String name;
    @SerializedName("placementId")
    private String placementId;
    @SerializedName("adStyle")
    private int adStyle;
    @SerializedName("sdkName")
    private String sdkName;
    @SerializedName("apiUrl")
    private String apiUrl;
    @SerializedName("adCacheTimeOut")
    private long adValidTime;
    @SerializedName("aid")
    private String aId;

    /**
     * 是否由服务器竞价
     * 1：服务器竞价
     */
    @SerializedName("servBid")
    private int servBid;
    @SerializedName("bidFactor")
    private float priceRate;
    @SerializedName("bidFloor")
    private int bidFloor;
    @SerializedName("bidType")
    private int bidType;
    @SerializedName("callbackPrice")
    private int bidFailedUsePrice;
    @SerializedName("callbackCoefficient")
    private float bidFailedFactor;
    @SerializedName("weight")
    private int weight;
    @SerializedName("superWeight")
    private int superWeight;
    @SerializedName("jl")
    private RewardAdConfig rewardAdConfig;
    //开屏广告属性
    /**
     * 摇一摇感应等级
     */
    @SerializedName("sl")
    private int shakeLevel;//开屏广告摇一摇感应等级
    /**
     * 1：sdk显示跳过按钮
     * 0：不显示
     */
    @SerializedName("showNanguaSkip")
    private int showSdkSkip;

    @SerializedName("bidding")
    private int bidding;

    @SerializedName("template")
    private int template;

    /**
     * 预计价格
     */
    @SerializedName("income")
    private int income;


    ///摇一摇
    @SerializedName("sdkSl")
    private int isShake;

    @SerializedName("fc")
    private int fc;
    @SerializedName("fcWords")
    private List<String> fcWords;
    @SerializedName("fcSchemas")
    private List<String> fcSchemas;
    @SerializedName("fcDelayMills")
    private int fcDelayMills;

    @SerializedName("fcType")
    private int fcType;

    @SerializedName("bannerSize")
    private String bannerSize;

    @SerializedName("isBanner")
    private int isBanner;

    @SerializedName("delayReportTime")
    private int delayReportTime;

    //玩一玩广告专属属性
    @SerializedName("tm")
    private int fakeAd;

    @SerializedName("tmIsReal")
    private int followRealAd;

    @SerializedName("tmTpl")
    private List<FakeAdAnchorEntity> anchorList;

    @SerializedName("limitRegionPercent")
    private int limitRegionPercent;

    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    @SerializedName("slideLevel")
    private int slideLevel;
    @SerializedName("turnLevel")
    private int turnLevel;

    /**
     * 开屏创意交互样式
     */
    @SerializedName("creativeInteractStyle")
    private int splashInteractStyle;

    @SerializedName("reportShowPicRatio")
    private int monitorExposeWidgetRatio;

    @SerializedName("reportShowPicDuration")
    private int monitorExposeWidgetDuration;

    @SerializedName("sdkTimeout")
    private int sdkFetchTimeout;

    /**
     * Only 1 means server-side bidding. Any other value returns false.
     */
    public boolean isServerBid() {
        return servBid == 1;
    }

    public boolean isBidding() {
        return bidding == 1;
    }

    public String getAId() {
        return aId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public long getAdValidTime() {
        return adValidTime;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getBidFloor() {
        return bidFloor;
    }

    public int getBidType() {
        return bidType;
    }

    public String getName() {
        return name;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getPriceRate() {
        return priceRate;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * This reads the value stored under callbackPrice. Only 1 turns it on.
     */
    public boolean isBidFailedCallbackPrice() {
        return bidFailedUsePrice == 1;
    }

    public boolean isFakeAd() {
        return fakeAd == 1;
    }

    public boolean isFollowRealAd() {
        return followRealAd == 1;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getFc() {
        return fc;
    }

    public void setFc(int fc) {
        this.fc = fc;
    }

    /**
     * Returns the stored list reference itself, not a copy. It is null if the list was never set.
     * The same holds for getFcSchemas and getAnchorList.
     */
    public List<String> getFcWords() {
        return fcWords;
    }

    public void setFcWords(List<String> fcWords) {
        this.fcWords = fcWords;
    }

    public List<String> getFcSchemas() {
        return fcSchemas;
    }

    public void setFcSchemas(List<String> fcSchemas) {
        this.fcSchemas = fcSchemas;
    }

    public int getFcDelayMills() {
        return fcDelayMills;
    }

    public void setFcDelayMills(int fcDelayMills) {
        this.fcDelayMills = fcDelayMills;
    }

    public int getFcType() {
        return fcType;
    }

    public void setFcType(int fcType) {
        this.fcType = fcType;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public float getBidFailedFactor() {
        return bidFailedFactor;
    }

    public int getTemplate() {
        return template;
    }

    /**
     * Only 1 shows the SDK skip button, as the field note says. Every other value hides it.
     */
    public boolean isShowSdkSkip() {
        return showSdkSkip == 1;
    }

    public int getShakeLevel() {
        return shakeLevel;
    }

    /**
     * This reflects sdkSl, not shakeLevel. The two fields are read independently.
     */
    public boolean isShake() {
        return isShake == 1;
    }

    public boolean isBannerAd() {
        return isBanner == 1;
    }

    public String getBannerSize() {
        return bannerSize;
    }

    public int getDelayReportTime() {
        return delayReportTime;
    }

    public List<FakeAdAnchorEntity> getAnchorList() {
        return anchorList;
    }

    public int getLimitRegionPercent() {
        return limitRegionPercent;
    }

    /**
     * This never returns null. A missing config gives a fresh default RewardAdConfig on every
     * call, so changes made to that instance are not kept on this task.
     */
    public RewardAdConfig getRewardAdConfig() {
        if (rewardAdConfig == null) {
            return new RewardAdConfig();
        }
        return rewardAdConfig;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Only 1 counts as super weight. This flag is separate from the numeric weight returned by
     * getWeight.
     */
    public boolean isSuperWeight() {
        return superWeight == 1;
    }

    public int getSlideLevel() {
        return slideLevel;
    }

    public int getTurnLevel() {
        return turnLevel;
    }

    public int getIncome() {
        return income;
    }

    public int getMonitorExposeWidgetRatio() {
        return monitorExposeWidgetRatio;
    }

    public int getMonitorExposeWidgetDuration() {
        return monitorExposeWidgetDuration;
    }

    public int getSdkFetchTimeout() {
        return sdkFetchTimeout;
    }

    public int getSplashInteractStyle() {
        return splashInteractStyle;
    }
}
