/*
 * Entry of the collection-more list: a collection's id, title, cover and episode count, with its
 * episodes as RecommentContentBean, its tags, position and collected flag. It extends BaseResponse
 * typed on itself.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectionVideoMoreBean extends BaseResponse<CollectionVideoMoreBean> {
    @SerializedName("collection_id")
    public int collectionId;
    @SerializedName("collection_title")
    public String collectionTitle;
    @SerializedName("collection_cover")
    public String collectionCover;
    @SerializedName("episode_number")
    public int episodeNumber;
    @SerializedName("feed_video")
    public String feedVideo;
    @SerializedName("episodes")
    public List<RecommentContentBean> mContentBean;
    @SerializedName("tags")
    public List<CollectionTagsBean> mTags;
    @SerializedName("position_order")
    public int positionOrder;
    /**
     * is_collect is an int, not a boolean, and feed_video is kept as a plain String.
     */
    @SerializedName("is_collect")
    public int isCollected;
}
