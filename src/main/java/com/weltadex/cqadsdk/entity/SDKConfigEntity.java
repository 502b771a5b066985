package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one SDK's name, app id and init type. The strings stay null and initType stays 0 until
 * set.
 */
public class SDKConfigEntity {
    @SerializedName("sdkName")
    private String sdkName;
    @SerializedName("initType")
    private int initType;
    @SerializedName("appId")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public int getInitType() {
        return initType;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setInitType(int initType) {
        this.initType = initType;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

}
