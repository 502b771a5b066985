package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A tag with how often it occurs, such as one kind of a user's comments.
 */
public class CommonTagBean {
    @SerializedName("tag_id")
    public int tagId;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("count")
    public int count;
    /**
     * Not sent by the server: the tag's position among the page's tabs.
     */
    public int index;
}
