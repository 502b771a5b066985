package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The last chapter a rank entry was updated with.
 */
public class RankLastUpdateBean implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("update_time")
    public String updateTime;
}
