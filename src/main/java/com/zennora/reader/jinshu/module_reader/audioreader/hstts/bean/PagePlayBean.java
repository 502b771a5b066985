package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

/**
 * The reader page to read aloud from: its book and chapter and the chapter offsets the page
 * begins and ends at.
 */
public class PagePlayBean {
    public int bookId;
    public String bookName;
    public int chapterId;
    public String chapterName;
    public int pageBegin;
    public int pageEnd;

    public PagePlayBean(int bookId, String bookName, int chapterId, String chapterName, int pageBegin, int pageEnd) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.pageBegin = pageBegin;
        this.pageEnd = pageEnd;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getPageBegin() {
        return pageBegin;
    }

    public int getPageEnd() {
        return pageEnd;
    }
}
