package com.zennora.reader.jinshu.module_reader.data.bean;

/** The book (and chapter, if any) a comment was written on, as a comment's detail carries it. */
public class BookChapterBean {
    private int book_id;
    private int chapter_id;
    private String book_name;
    private String book_cover;
    private String chapter_name;

    public int getBook_id() {
        return book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public String getChapter_name() {
        return chapter_name;
    }
}
