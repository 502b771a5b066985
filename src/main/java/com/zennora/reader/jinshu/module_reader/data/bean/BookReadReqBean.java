package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The chapter to read: by chapter id, or by its place (seq_id) in the book.
 */
public class BookReadReqBean {
    public int book_id;
    public int chapter_id;
    public int seq_id;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setSeq_id(int seq_id) {
        this.seq_id = seq_id;
    }
}
