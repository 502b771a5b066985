package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of one kind of message: its messages, the cursor of the next page and whether there is
 * one (1).
 */
public class MessageBean {

    public List<MessageItemBean> items;
    @SerializedName("last_id")
    public long lastId;
    @SerializedName("has_more")
    public int hasMore;
}
