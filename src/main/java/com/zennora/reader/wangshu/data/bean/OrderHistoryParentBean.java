package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import json.JsonName;

public class OrderHistoryParentBean extends BaseResponse<OrderHistoryParentBean> {

    /**
     * total is read separately and is not derived from the size of itemBeans.
     */
    @JsonName("total")
    public int total;

    @JsonName("items")
    public List<OrderHistoryItemBean> itemBeans;

}
