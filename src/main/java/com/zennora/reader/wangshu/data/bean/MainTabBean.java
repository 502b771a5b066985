package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import json.JsonName;

/**
 * Extends BaseResponse of itself, so the data of a response is another MainTabBean.
 */
public class MainTabBean extends BaseResponse<MainTabBean> {
    @JsonName(value = "id")
    public int tabId;
    @JsonName(value = "name")
    public String tabName;
    /**
     * Accepts either is_select or select, whereas ShelfTabConfigBean reads only select.
     */
    @JsonName(value = "is_select", alternate = {"select"})
    public int isSelected;
    @JsonName(value = "icon")
    public String icon;
    @JsonName(value = "url")
    public String url;
    @JsonName(value = "status")
    public int status;
    @JsonName(value = "sort")
    public int sort;

    public MainTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }
}
