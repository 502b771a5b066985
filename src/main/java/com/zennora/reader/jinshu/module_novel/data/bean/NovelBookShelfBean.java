package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

/**
 * One row of the server shelf (v3/shelf): the book's details and where its reader stands.
 */
public class NovelBookShelfBean {
    @SerializedName("chapter_id")
    public int chapterId;
    @SerializedName("current_chapter_no")
    public int currentChapterNo;
    @SerializedName("book_detail")
    public NovelBookDetailEntity mBookDetailEntity;
}
