/*
 * Describes one tab with id, name, selection flag, icon, url, status and sort order, and extends
 * BaseResponse typed on itself.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MainTabBean extends BaseResponse<MainTabBean> {
    @SerializedName(value = "id")
    public int tabId;
    @SerializedName(value = "name")
    public String tabName;
    /**
     * Binds from either is_select or select, so both response shapes fill the same field; the flag
     * is an int, not a boolean.
     */
    @SerializedName(value = "is_select", alternate = {"select"})
    public int isSelected;
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "sort")
    public int sort;

    public MainTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
