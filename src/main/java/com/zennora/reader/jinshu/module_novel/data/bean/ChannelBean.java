package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One channel of the classify page with the filter labels it offers; passed to its page in the
 * fragment arguments, so it is Serializable.
 */
public class ChannelBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("labels")
    private List<LabelBean> labels;
    @SerializedName("category_list")
    private List<CategoryLabelBean> category_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public List<CategoryLabelBean> getCategory_list() {
        return category_list;
    }

    public static class LabelBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
