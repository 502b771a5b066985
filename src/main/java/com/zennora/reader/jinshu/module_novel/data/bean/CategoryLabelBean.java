package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a channel's categories under a filter label: the group's title and its categories.
 */
public class CategoryLabelBean implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<CategoryBean> list;

    public String getTitle() {
        return title;
    }

    public List<CategoryBean> getList() {
        return list;
    }
}
