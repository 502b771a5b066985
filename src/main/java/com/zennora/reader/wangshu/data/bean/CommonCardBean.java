package com.zennora.reader.wangshu.data.bean;

import k2.c_2;

/**
 * Collection and feed ids are long here; CollectionVideoMoreBean holds collectionId as an int.
 */
public class CommonCardBean {
    @c_2("collection_id")
    public long collectionId;

    @c_2("position_order")
    public int positionOrder;

    @c_2("collection_title")
    public String collectionTitle;

    @c_2("episode_number")
    public int episodeNumber;

    @c_2("collection_cover")
    public String collectionCover;

    @c_2("feed_id")
    public long feedId;

    @c_2("unlock_max_seqid")
    public int unlockMaxSeqId;
}
