package com.zennora.reader.jinshu.lib_common.data.bean;

public class AutoOpenDataBean {
    public int type;
    public int bookId;
    public int collectionId;
    public int feedId;
    public int providerId;
}
