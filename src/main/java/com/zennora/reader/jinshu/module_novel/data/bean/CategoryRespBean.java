package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The classify page's answer (ClassifyService.getCategoryList): its channels, each with its
 * filter labels and category groups.
 */
public class CategoryRespBean {

    public static class DataBean {
        @SerializedName("cate")
        private List<ChannelBean> cate;

        public List<ChannelBean> getCate() {
            return cate;
        }
    }
}
