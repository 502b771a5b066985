/*
 * Gson model of one category. It is filled from the server's id, name, description, label_id,
 * channel_id, type and cover keys, plus a local isTitle flag that marks a heading row.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of the category list; a title row (isTitle) heads each group of categories.
 */
public class CategoryBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("label_id")
    private String label_id;
    @SerializedName("channel_id")
    private int channel_id;
    @SerializedName("type")
    private int type;
    @SerializedName("cover")
    private String cover;
    private boolean isTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * description, channel_id, type and cover have no setters. Gson writes fields directly, so
     * only Gson sets them.
     */
    public String getDescription() {
        return description;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}
