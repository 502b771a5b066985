package com.zennora.reader.jinshu.lib_common.data.bean;

public class UnReadBean {
    public String like;
    public String reply;
}
