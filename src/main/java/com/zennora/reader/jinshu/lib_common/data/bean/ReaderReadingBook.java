/*
 * Records the book last read: its id, name, cover, chapter sequence id, chapter name and read
 * time. These are set together by the six-argument constructor, or field by field after the empty
 * one.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The book last read, kept under mmkv_key_reading_book: shown by the continue-reading entries and
 * the home-screen widgets.
 */
public class ReaderReadingBook {
    public int bookId;
    public String bookName;
    public String coverUrl;
    public int chapterSeqId;
    public String chapterName;
    public long readTime;

    /**
     * Leaves the ids and readTime at 0 and the strings null until the fields are assigned.
     */
    public ReaderReadingBook() {
    }

    /**
     * Arguments follow the field order one to one.
     */
    public ReaderReadingBook(int bookId, String bookName, String coverUrl, int chapterSeqId, String chapterName, long readTime) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.chapterSeqId = chapterSeqId;
        this.chapterName = chapterName;
        this.readTime = readTime;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getChapterSeqId() {
        return chapterSeqId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public long getReadTime() {
        return readTime;
    }
}
