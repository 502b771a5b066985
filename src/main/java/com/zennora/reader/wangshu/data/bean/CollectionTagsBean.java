/*
 * Gson tag model with an id and a tag_name, used for CollectionVideoMoreBean's tags.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class CollectionTagsBean {
    @SerializedName("id")
    public int id;
    @SerializedName("tag_name")
    public String tagName;
}
