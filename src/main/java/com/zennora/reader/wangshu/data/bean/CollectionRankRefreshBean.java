/*
 * Reply of MainService.fetchMallPage: the tab key, a name and a flat list of RankItemVideoBean.
 */
package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectionRankRefreshBean implements Serializable {

    @SerializedName("tab_key")
    public String key;

    @SerializedName("name")
    public String title;

    public List<CollectionRankPageBean.RankItemVideoBean> list;

    public List<CollectionRankPageBean.RankItemVideoBean> getList() {
        return list;
    }

}
