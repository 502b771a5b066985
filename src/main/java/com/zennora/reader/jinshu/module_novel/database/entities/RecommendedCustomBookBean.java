/*
 * Holds one recommended book as Gson fills it, each field read from the JSON key its
 * SerializedName gives; NovelBookDetailEntity keeps one in an @Ignore field, so Room does not
 * write it to table detail.
 */
package com.zennora.reader.jinshu.module_novel.database.entities;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * A book recommended on the shelf: what its recommend row shows.
 */
public class RecommendedCustomBookBean implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("description")
    public String description;
    @SerializedName("grade")
    public String grade;
    @SerializedName("tags")
    public List<CommonRankItemTagBean> tags;
}
