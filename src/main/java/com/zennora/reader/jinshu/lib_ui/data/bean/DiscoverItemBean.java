package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One author or reader in a discover list; isFollow is 1 while the user follows them.
 */
public class DiscoverItemBean {
    @SerializedName("is_follow")
    public int isFollow;
}
