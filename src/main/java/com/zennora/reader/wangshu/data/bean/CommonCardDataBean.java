/*
 * Page of CommonCardBean rows with lastId and hasMore, returned by the favorites and history calls
 * that take last_id.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommonCardDataBean {
    @SerializedName("last_id")
    public int lastId;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("list")
    public List<CommonCardBean> list;
}
