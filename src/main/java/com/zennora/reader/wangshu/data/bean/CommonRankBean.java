/*
 * Section model with the same view type, key, button and title fields as CollectionRankPageBean,
 * but its list holds CommonRankItemBean entries and it has no tags list.
 */
package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommonRankBean implements Serializable {

    @SerializedName("view_type")
    public int viewType;

    @SerializedName("key")
    public String key;

    @SerializedName("has_more_btn")
    public int hasMoreBtn;

    @SerializedName("has_more_btn_text")
    public String hasMoreBtnText;

    @SerializedName("has_refresh_btn")
    public int hasRefreshBtn;

    @SerializedName("has_refresh_btn_text")
    public String hasRefreshBtnText;

    @SerializedName("title")
    public String title;

    @SerializedName("list")
    public List<CommonRankItemBean> list;

}
