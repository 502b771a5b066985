package com.zennora.reader.jinshu.lib_common.data.bean;

public class AutoOpenDataBean {
    public int type;
    public int bookId;
    /** The chapter a book was open at when the app was killed (reopened there on the next start). */
    public int chapterId;
    public int collectionId;
    public int feedId;
    public int providerId;
}
