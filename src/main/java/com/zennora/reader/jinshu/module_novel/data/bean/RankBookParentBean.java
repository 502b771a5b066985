/*
 * Gson model of a rank list page: a count and the RankBookDetailBean entries, typed through
 * BaseResponse with itself as the payload.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankBookParentBean extends BaseResponse<RankBookParentBean> {

    @SerializedName("count")
    public int count;
    @SerializedName("items")
    public List<RankBookDetailBean> mItems;
}
