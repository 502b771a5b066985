package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

import java.util.List;

/**
 * One page of a book-mall section (v3/bookmall/page): the section's tab key and its books.
 */
public class NovelRankPageBean {

    @SerializedName("tab_key")
    private String tabKey;

    @SerializedName("list")
    private List<CommonRankItemBean.BookObject> list;

    public String getTabKey() {
        return tabKey;
    }

    public List<CommonRankItemBean.BookObject> getList() {
        return list;
    }
}
