package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import k2.c_2;

/**
 * id is a String here, whereas CollectionFrontBean and CommonCardBean hold collection ids as long.
 */
public class CollectionParentBean extends BaseResponse<CollectionParentBean> {
    @c_2("collection_id")
    public String id;
    @c_2("collection_name")
    public String title;
    @c_2("list")
    public List<RecommentContentBean> mCollectionList;
    @c_2("percent")
    public int percent = 95;

    @c_2("unlock_feed_num")
    public int unLockFeedNum;

    @c_2("cover")
    public String cover;//合集封面
}
