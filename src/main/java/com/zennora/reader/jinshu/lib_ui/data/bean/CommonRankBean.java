/*
 * Gson model of one book-mall block: flags and texts for its more and refresh buttons, its
 * entries, its tag tabs and an extra object.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One block of the book-mall page: view_type picks its style (see NovelRankFragment), list holds
 * its entries.
 */
public class CommonRankBean implements Serializable {
    @SerializedName("view_type")
    public int viewType;
    @SerializedName("key")
    public String key;
    @SerializedName("title")
    public String title;
    /**
     * An int flag rather than a boolean, kept as the server sends it; it is 0 when the key is
     * absent.
     */
    @SerializedName("has_more_btn")
    public int hasMoreBtn;
    @SerializedName("has_more_btn_text")
    public String hasMoreBtnText;
    @SerializedName("has_refresh_btn")
    public int hasRefreshBtn;
    @SerializedName("has_refresh_btn_text")
    public String hasRefreshBtnText;
    @SerializedName("list")
    public List<CommonRankItemBean> list;
    @SerializedName("tag_list")
    public List<NovelTagBean> tagList;
    @SerializedName("ext")
    public Ext ext;

    /**
     * Holds like_count_wan as a ready-made string.
     */
    public static class Ext implements Serializable {
        @SerializedName("like_count_wan")
        public String likeCountWan;
    }
}
