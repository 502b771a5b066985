package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * The comments of a chapter shown at its end: the chapter and how many there are.
 */
public class ChapterCommentBean {
    public int chapter_id;
    public int count;

    public int give_gift_person_num;
    public List<BookCommentItemBean> chapter_comment_list;
    public List<SectionListBean> section_list;
    public List<SummarySampleBean> summary_group_chapter;
    /** The urge-update row: shown on the book's last chapter; whether this user urged, and how many did. */
    public Urge urge;

    public static class Urge {
        public boolean isLastChapter;
        public boolean urged;
        public int total;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getChapter_comment_count() {
        return count;
    }

    public int getGive_gift_person_num() {
        return give_gift_person_num;
    }

    public List<BookCommentItemBean> getChapter_comment_list() {
        return chapter_comment_list;
    }

    public List<SectionListBean> getSection_list() {
        return section_list;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
