/*
 * Collection detail payload: id, name, cover, unlock count and the episodes as
 * RecommentContentBean entries. Here the id is a String, while CollectionFrontBean holds it as a
 * long.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectionParentBean extends BaseResponse<CollectionParentBean> {
    @SerializedName("collection_id")
    public String id;
    @SerializedName("collection_name")
    public String title;
    @SerializedName("list")
    public List<RecommentContentBean> mCollectionList;
    /**
     * Stays 95 when the reply has no percent key, because Gson keeps initial values for fields
     * that are absent.
     */
    @SerializedName("percent")
    public int percent = 95;

    @SerializedName("unlock_feed_num")
    public int unLockFeedNum;

    @SerializedName("cover")
    public String cover;//合集封面
}
