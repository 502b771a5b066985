/*
 * Gson tag entry pairing a numeric id with its tag_name text, kept serializable so it can sit
 * inside the serializable rank items that list it.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CommonRankItemTagBean implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("tag_name")
    public String tagName;

}
