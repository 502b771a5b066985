package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;
import java.util.List;

import k2.c_2;

/**
 * Same shape as CollectionRankPageBean without tagsList, but its list holds CommonRankItemBean.
 */
public class CommonRankBean implements Serializable {

    @c_2("view_type")
    public int viewType;

    @c_2("key")
    public String key;

    @c_2("has_more_btn")
    public int hasMoreBtn;

    @c_2("has_more_btn_text")
    public String hasMoreBtnText;

    @c_2("has_refresh_btn")
    public int hasRefreshBtn;

    @c_2("has_refresh_btn_text")
    public String hasRefreshBtnText;

    @c_2("title")
    public String title;

    @c_2("list")
    public List<CommonRankItemBean> list;

}
