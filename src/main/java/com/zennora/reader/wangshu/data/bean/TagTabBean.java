/*
 * Tag tab model read from tag_id, tag_name and is_selected; its only constructor takes all three,
 * so Gson normally allocates it without calling the constructor.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class TagTabBean {


    public TagTabBean(int tabId, String tabName, int isSelected) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.isSelected = isSelected;
    }

    @SerializedName("tag_id")
    public int tabId;


    @SerializedName("tag_name")
    public String tabName;

    @SerializedName("is_selected")
    public int isSelected;
}
