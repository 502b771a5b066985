package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import json.JsonName;

/**
 * 书架 tab 配置
 */
public class ShelfTabConfigBean {
    @JsonName(value = "id")
    public int tabId;
    @JsonName(value = "name")
    public String tabName;
    /**
     * Reads only select, whereas MainTabBean also accepts is_select.
     */
    @JsonName(value = "select")
    public int tabSelect;
    @JsonName(value = "sub_tab")
    public List<MainTabBean> subTab;

}
