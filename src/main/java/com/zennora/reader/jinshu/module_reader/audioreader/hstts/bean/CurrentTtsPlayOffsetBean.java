package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

import android.text.TextUtils;

/**
 * How far into the chapter the reading voice is: the chapter offset of the character being read.
 */
public class CurrentTtsPlayOffsetBean {
    public int bookId;
    public int chapterId;
    public String bookName;
    public String chapterName;
    public int offset;

    public CurrentTtsPlayOffsetBean(int bookId, int chapterId, String bookName, String chapterName, int offset) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.offset = offset;
    }

    /** Takes the given values; true when any of them changed. */
    public boolean isRefreshOffsetBean(int bookId, int chapterId, String bookName, String chapterName, int offset) {
        boolean changed = this.bookId != bookId || this.chapterId != chapterId || this.offset != offset
                || !TextUtils.equals(this.bookName, bookName) || !TextUtils.equals(this.chapterName, chapterName);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.offset = offset;
        return changed;
    }

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getOffset() {
        return offset;
    }
}
