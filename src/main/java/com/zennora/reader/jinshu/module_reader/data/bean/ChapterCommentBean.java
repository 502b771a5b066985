package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The comments of a chapter shown at its end: the chapter and how many there are.
 */
public class ChapterCommentBean {
    public int chapter_id;
    public int count;

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
