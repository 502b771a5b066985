package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;
import java.util.List;

import k2.c_2;

public class CollectionRankRefreshBean implements Serializable {

    @c_2("tab_key")
    public String key;

    @c_2("name")
    public String title;

    public List<CollectionRankPageBean.RankItemVideoBean> list;

    /**
     * Returns the field itself, not a copy; callers share the list with this bean.
     */
    public List<CollectionRankPageBean.RankItemVideoBean> getList() {
        return list;
    }

}
