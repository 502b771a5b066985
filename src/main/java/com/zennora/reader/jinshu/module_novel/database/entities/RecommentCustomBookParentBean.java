/*
 * Gson maps the JSON "list" array into mList as recommended book beans.
 */
package com.zennora.reader.jinshu.module_novel.database.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommentCustomBookParentBean {

    @SerializedName("list")
    public List<RecommendedCustomBookBean> mList;
}
