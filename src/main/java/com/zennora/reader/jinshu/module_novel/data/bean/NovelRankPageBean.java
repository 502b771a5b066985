package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

import java.util.List;

/**
 * One page of a book-mall section (v3/bookmall/page): its books in rank order.
 */
public class NovelRankPageBean {
    @SerializedName("list")
    public List<CommonRankItemBean.BookObject> list;

    public List<CommonRankItemBean.BookObject> getList() {
        return list;
    }
}
