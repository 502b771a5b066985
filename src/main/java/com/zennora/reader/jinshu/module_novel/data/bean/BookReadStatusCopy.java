package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A book's reading (and listening) position as the reader module hands it over in JSON
 * (ReaderApiUtil.buildIdsParams).
 */
public class BookReadStatusCopy {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("chapter_id")
    public int chapterId;
    @SerializedName("seq_id")
    public int seqId;
    @SerializedName("ting_chapter_id")
    public int tingChapterId;
    @SerializedName("ting_chapter_seq_id")
    public int ting_chapter_seq_id;
}
