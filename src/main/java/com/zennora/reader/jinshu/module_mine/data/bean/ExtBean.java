package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What a reply or like message is about: the comment, its subject type (12 a paragraph, 13 a
 * chapter comment, others a book review), book and chapter.
 */
public class ExtBean {

    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("subject_type")
    public int subjectType;
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("chapter_id")
    public int chapterId;
}
