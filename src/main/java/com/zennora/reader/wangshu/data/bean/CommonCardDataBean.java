package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import k2.c_2;

/**
 * Reply of fetchFavorites and fetchWatchHistory; lastId is an int, matching their last_id
 * parameter.
 */
public class CommonCardDataBean {
    @c_2("last_id")
    public int lastId;

    @c_2("has_more")
    public boolean hasMore;

    @c_2("list")
    public List<CommonCardBean> list;
}
