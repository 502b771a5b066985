package com.weltadex.cqadsdk.entity;

import k2.c_2;

/**
 * Holds one SDK's name, app id and init type. The strings stay null and initType stays 0 until
 * set.
 */
public class SDKConfigEntity {
    @c_2("sdkName")
    private String sdkName;
    @c_2("initType")
    private int initType;
    @c_2("appId")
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
