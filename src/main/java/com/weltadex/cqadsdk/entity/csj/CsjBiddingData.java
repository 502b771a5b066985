package com.weltadex.cqadsdk.entity.csj;

import k2.c_2;

/**
 * 穿山甲bidding数据
 */
public class CsjBiddingData {

    /**
     * The wrapper entity sits under "data". The ad list itself is one level down, in
     * CsjBiddingEntity.
     */
    @c_2("data")
    private CsjBiddingEntity ads;
    @c_2("code")
    private int code;
    @c_2("msg")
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
