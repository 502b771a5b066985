/*
 * Gson mapping of a bidding response's outer JSON object. The "data" object is parsed into ads,
 * and the integer "code" and the "msg" text sit beside it. When a key is absent, ads and msg stay
 * null and code stays 0.
 */
package com.weltadex.cqadsdk.entity.csj;

import com.google.gson.annotations.SerializedName;

/**
 * 穿山甲bidding数据
 */
public class CsjBiddingData {

    @SerializedName("data")
    private CsjBiddingEntity ads;
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public CsjBiddingEntity getAds() {
        return ads;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAds(CsjBiddingEntity ads) {
        this.ads = ads;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
