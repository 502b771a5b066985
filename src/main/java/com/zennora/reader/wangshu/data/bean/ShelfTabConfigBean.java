/*
 * Describes one shelf tab with id, name, a select flag and sub tabs that reuse MainTabBean.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 书架 tab 配置
 */
public class ShelfTabConfigBean {
    @SerializedName(value = "id")
    public int tabId;
    @SerializedName(value = "name")
    public String tabName;
    /**
     * Unlike MainTabBean, only the select key is bound here, not is_select.
     */
    @SerializedName(value = "select")
    public int tabSelect;
    @SerializedName(value = "sub_tab")
    public List<MainTabBean> subTab;

}
