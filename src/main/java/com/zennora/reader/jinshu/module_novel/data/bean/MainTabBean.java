package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One tab of the novel page (a channel of the book mall), read from the router argument, the
 * cached mmkv_key_novel_tab_list or the bundled local_novel_tab.json.
 */
public class MainTabBean {
    @SerializedName(value = "id")
    public int tabId;
    @SerializedName(value = "name")
    public String tabName;
    @SerializedName(value = "is_select", alternate = {"select"})
    public int isSelected;
}
