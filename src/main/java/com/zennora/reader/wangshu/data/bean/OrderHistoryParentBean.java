/*
 * Binds one page of order history, with the total count under total and the order items under
 * items, and extends BaseResponse typed on itself.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryParentBean extends BaseResponse<OrderHistoryParentBean> {

    @SerializedName("total")
    public int total;

    @SerializedName("items")
    public List<OrderHistoryItemBean> itemBeans;

}
