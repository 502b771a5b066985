/*
 * Payload of the collection front call: collection id, title, cover, episode count, unlock limit
 * and the viewer's history feed and episode. It extends BaseResponse typed on itself, so each
 * instance also inherits BaseResponse's fields.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CollectionFrontBean extends BaseResponse<CollectionFrontBean> {

    @SerializedName("id")
    public long collectionId;

    @SerializedName("max_unlock_number")
    public int maxUnlockNumber;

    @SerializedName("history_feed_id")
    public long feedId;

    @SerializedName("title")
    public String collectionTitle;

    @SerializedName("cover")
    public String collectionCover;

    @SerializedName("episode_number")
    public int episodeNumber;

    @SerializedName("history_episode")
    public int positionOrder;
}
