/*
 * Holds one bookmark change in public fields; each setter only stores its argument, with no check
 * or derived value, so a field never set keeps its default of 0 or null.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A bookmark change for the server: action 1 adds, 2 removes.
 */
public class BookMarkReqBean {
    public int book_id;
    public int chapter_id;
    public int chapter_offset;
    /**
     * Only 1 and 2 carry a meaning; nothing here rejects any other value.
     */
    public int action;
    public String chapter_name;
    public String short_chapter;
    public String add_dt;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_offset(int chapter_offset) {
        this.chapter_offset = chapter_offset;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setShort_chapter(String short_chapter) {
        this.short_chapter = short_chapter;
    }

    public void setAdd_dt(String add_dt) {
        this.add_dt = add_dt;
    }
}
