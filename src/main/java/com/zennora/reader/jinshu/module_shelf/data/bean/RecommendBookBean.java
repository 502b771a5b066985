package com.zennora.reader.jinshu.module_shelf.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A book recommended under the shelf, with the recommendation packs its click and show reports carry.
 */
public class RecommendBookBean {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("description")
    public String description = "";
    @SerializedName("tags")
    public List<CommonTagBean> tags = new ArrayList<>();
    @SerializedName("upack_rec_id")
    public String upack_rec_id;
    @SerializedName("cpack_uni_rec_id")
    public String cpack_uni_rec_id;
}
