package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

//激励视频界面显示配置
public class RewardAdConfig {
    @SerializedName("ract")
    private long rewardAdCloseTime;
    @SerializedName("racds")
    private int rewardAdCloseDelayShow;
    /**
     * Defaults to TYPE_ALL (0). The other accepted values are listed in RewardAdClickRegionType
     * below.
     */
    @SerializedName("racrt")
    private int rewardAdClickRegionType = 0;
    @SerializedName("raotc")
    private String rewardAdOpenTxColor;
    @SerializedName("es")
    private int enableSound;

    public int getRewardAdClickRegionType() {
        return rewardAdClickRegionType;
    }

    public int getRewardAdCloseDelayShow() {
        return rewardAdCloseDelayShow;
    }

    public long getRewardAdCloseTime() {
        return rewardAdCloseTime;
    }

    public String getRewardAdOpenTxColor() {
        return rewardAdOpenTxColor;
    }

    /**
     * Sound is on only when the value is exactly 1. The default 0 and any other value leave it
     * off.
     */
    public boolean isEnableSound() {
        return enableSound == 1;
    }

    public void setRewardAdClickRegionType(int rewardAdClickRegionType) {
        this.rewardAdClickRegionType = rewardAdClickRegionType;
    }

    public void setRewardAdCloseDelayShow(int rewardAdCloseDelayShow) {
        this.rewardAdCloseDelayShow = rewardAdCloseDelayShow;
    }

    public void setRewardAdCloseTime(long rewardAdCloseTime) {
        this.rewardAdCloseTime = rewardAdCloseTime;
    }

    public void setRewardAdOpenTxColor(String rewardAdOpenTxColor) {
        this.rewardAdOpenTxColor = rewardAdOpenTxColor;
    }

    /**
     * These are the values for rewardAdClickRegionType. They are compile-time constants, so they
     * are read without any instance.
     */
    public class RewardAdClickRegionType {
        public static final int TYPE_ALL = 0;
        public static final int TYPE_BOTTOM_REGION = 1;
        public static final int TYPE_BUTTON = 2;
    }
}
