package com.zennora.reader.jinshu.lib_common.data.bean;

public class ReaderReadingBook {
    public int bookId;
    public CoverUrlBean coverUrl;
    public BookNameBean bookName;
    public int chapterSeqId;

    public int getBookId() {
        return bookId;
    }

    public CoverUrlBean getCoverUrl() {
        return coverUrl;
    }

    public BookNameBean getBookName() {
        return bookName;
    }

    public int getChapterSeqId() {
        return chapterSeqId;
    }

    public static class BookNameBean {
    }

    public static class CoverUrlBean {
    }
}
