/*
 * Gson mapping of the response's "data" object. Its only field binds the "ads" JSON array to a
 * list of CsjAds, and that list is null when the key is missing.
 */
package com.weltadex.cqadsdk.entity.csj;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 穿山甲bidding广告数据
 */
public class CsjBiddingEntity {
    @SerializedName("ads")
    private List<CsjAds> ads;

    public List<CsjAds> getAds() {
        return ads;
    }

    public void setAds(List<CsjAds> ads) {
        this.ads = ads;
    }
}
