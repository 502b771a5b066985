package com.zennora.reader.jinshu.lib_common.data.bean;

public class CommonLandSlideLocalBean {
    public int fromSource;
    public int feedId;
    public int collectionId;
    public int bookId;
    public int bookType;
}
