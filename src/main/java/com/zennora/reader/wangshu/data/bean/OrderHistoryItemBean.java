/*
 * Holds one order record bound by Gson, plus a local itemType that separates month group rows from
 * order rows using the two TYPE_ constants.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryItemBean {
    private int itemType;

    /**
     * 具体订单数据
     */
    @SerializedName("id")
    public String id;

    @SerializedName("pay_title")
    public String payTitle;

    @SerializedName("amount")
    public long amount;

    @SerializedName("coupon_amount")
    public double couponAmount;

    @SerializedName("charge_comment")
    public String chargeComment;

    @SerializedName("charge_type")
    public String chargeType;

    @SerializedName("pay_way")
    public String payWay;

    @SerializedName("created_time")
    public long createdTime;

    @SerializedName("limit_platform")
    public String limitPlatform;

    // 订单分组日期
    public static final int TYPE_ORDER_MONTH = 1;
    // 具体订单
    public static final int TYPE_ORDER_CONTENT = 2;


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Treats createdTime as seconds and multiplies by 1000L before formatting; the long literal
     * keeps the product in long, so 1700000000 becomes 1700000000000 ms, formatted as year and
     * month by the pattern shown.
     */
    public String getOrderMonth() {
        return TimeUtils.formatDateTime(createdTime * 1000L, "yyyy年MM月");
    }

}
