/*
 * Card row for the favorites and watch history lists: collection id, title, cover and episode
 * count, plus the feed id, position and highest unlocked sequence.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class CommonCardBean {
    /**
     * collection_id and feed_id are longs here, while CollectionVideoMoreBean holds collection_id
     * as an int.
     */
    @SerializedName("collection_id")
    public long collectionId;

    @SerializedName("position_order")
    public int positionOrder;

    @SerializedName("collection_title")
    public String collectionTitle;

    @SerializedName("episode_number")
    public int episodeNumber;

    @SerializedName("collection_cover")
    public String collectionCover;

    @SerializedName("feed_id")
    public long feedId;

    @SerializedName("unlock_max_seqid")
    public int unlockMaxSeqId;
}
