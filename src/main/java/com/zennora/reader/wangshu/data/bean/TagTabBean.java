package com.zennora.reader.wangshu.data.bean;

import json.JsonKey;

public class TagTabBean {


    /**
     * Builds a tab locally. isSelected is an int flag, not a boolean.
     */
    public TagTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }

    @JsonKey("tag_id")
    public int tabId;


    @JsonKey("tag_name")
    public String tabName;

    @JsonKey("is_selected")
    public int isSelected;
}
