package com.weltadex.cqadsdk.entity;

import java.util.List;

import k2.c_2;

/**
 * Holds one placement entry. Unset numeric fields stay 0, so every isX() flag below is false
 * unless its value is exactly 1.
 */
public class Tasks {
    @c_2("name")
    private String name;
    @c_2("placementId")
    private String placementId;
    @c_2("adStyle")
    private int adStyle;
    @c_2("sdkName")
    private String sdkName;
    @c_2("apiUrl")
    private String apiUrl;
    @c_2("adCacheTimeOut")
    private long adValidTime;
    @c_2("aid")
    private String aId;

    /**
     * 是否由服务器竞价
     * 1：服务器竞价
     */
    @c_2("servBid")
    private int servBid;
    @c_2("bidFactor")
    private float priceRate;
    @c_2("bidFloor")
    private int bidFloor;
    @c_2("bidType")
    private int bidType;
    @c_2("callbackPrice")
    private int bidFailedUsePrice;
    @c_2("callbackCoefficient")
    private float bidFailedFactor;
    @c_2("weight")
    private int weight;
    @c_2("superWeight")
    private int superWeight;
    @c_2("jl")
    private RewardAdConfig rewardAdConfig;
    //开屏广告属性
    /**
     * 摇一摇感应等级
     */
    @c_2("sl")
    private int shakeLevel;//开屏广告摇一摇感应等级
    /**
     * 1：sdk显示跳过按钮
     * 0：不显示
     */
    @c_2("showNanguaSkip")
    private int showSdkSkip;

    @c_2("bidding")
    private int bidding;

    @c_2("template")
    private int template;

    /**
     * 预计价格
     */
    @c_2("income")
    private int income;


    ///摇一摇
    @c_2("sdkSl")
    private int isShake;

    @c_2("fc")
    private int fc;
    @c_2("fcWords")
    private List<String> fcWords;
    @c_2("fcSchemas")
    private List<String> fcSchemas;
    @c_2("fcDelayMills")
    private int fcDelayMills;

    @c_2("fcType")
    private int fcType;

    @c_2("bannerSize")
    private String bannerSize;

    @c_2("isBanner")
    private int isBanner;

    @c_2("delayReportTime")
    private int delayReportTime;

    //玩一玩广告专属属性
    @c_2("tm")
    private int fakeAd;

    @c_2("tmIsReal")
    private int followRealAd;

    @c_2("tmTpl")
    private List<FakeAdAnchorEntity> anchorList;

    @c_2("limitRegionPercent")
    private int limitRegionPercent;

    @c_2("width")
    private int width;
    @c_2("height")
    private int height;

    @c_2("slideLevel")
    private int slideLevel;
    @c_2("turnLevel")
    private int turnLevel;

    /**
     * 开屏创意交互样式
     */
    @c_2("creativeInteractStyle")
    private int splashInteractStyle;

    @c_2("reportShowPicRatio")
    private int monitorExposeWidgetRatio;

    @c_2("reportShowPicDuration")
    private int monitorExposeWidgetDuration;

    @c_2("sdkTimeout")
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
