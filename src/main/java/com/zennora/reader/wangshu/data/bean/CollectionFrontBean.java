package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import k2.c_2;

/**
 * Used as the payload of fetchCollectionFront, which wraps it in a second BaseResponse.
 */
public class CollectionFrontBean extends BaseResponse<CollectionFrontBean> {

    @c_2("id")
    public long collectionId;

    @c_2("max_unlock_number")
    public int maxUnlockNumber;

    @c_2("history_feed_id")
    public long feedId;

    @c_2("title")
    public String collectionTitle;

    @c_2("cover")
    public String collectionCover;

    @c_2("episode_number")
    public int episodeNumber;

    @c_2("history_episode")
    public int positionOrder;
}
