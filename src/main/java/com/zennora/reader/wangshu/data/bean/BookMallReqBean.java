package com.zennora.reader.wangshu.data.bean;

import k2.c_2;

/**
 * Body of the book mall list request: one page of one channel.
 */
public class BookMallReqBean {

    @c_2("channel_key")
    public int channel_key;

    @c_2("page")
    public int page;

    public void setChannel_key(int channel_key) {
        this.channel_key = channel_key;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
