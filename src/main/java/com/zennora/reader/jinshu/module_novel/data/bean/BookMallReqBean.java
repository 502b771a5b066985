package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the book mall list request: one page of one channel.
 */
public class BookMallReqBean {

    @SerializedName("channel_key")
    public int channel_key;

    @SerializedName("page")
    public int page;

    public void setChannel_key(int channel_key) {
        this.channel_key = channel_key;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
