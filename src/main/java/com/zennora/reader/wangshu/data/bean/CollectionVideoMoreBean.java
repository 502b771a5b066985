package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import k2.c_2;

/**
 * collectionId is an int here but a long in CollectionFrontBean and CommonCardBean; converting
 * from those drops the high bits.
 */
public class CollectionVideoMoreBean extends BaseResponse<CollectionVideoMoreBean> {
    @c_2("collection_id")
    public int collectionId;
    @c_2("collection_title")
    public String collectionTitle;
    @c_2("collection_cover")
    public String collectionCover;
    @c_2("episode_number")
    public int episodeNumber;
    @c_2("feed_video")
    public String feedVideo;
    @c_2("episodes")
    public List<RecommentContentBean> mContentBean;
    @c_2("tags")
    public List<CollectionTagsBean> mTags;
    @c_2("position_order")
    public int positionOrder;
    @c_2("is_collect")
    public int isCollected;
}
