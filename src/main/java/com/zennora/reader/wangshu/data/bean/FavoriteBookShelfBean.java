/*
 * Describes one favorited shelf entry as Gson binds it: a feed with book, chapter and video
 * collection fields, progress counters, and a nested book detail object. Every field is public and
 * read directly; no method derives or checks any value.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import com.google.gson.annotations.SerializedName;

public class FavoriteBookShelfBean {

    /**
     * feedId, createTime and collectionId are long while bookId and chapterId are int, so these
     * ids do not share one type.
     */
    @SerializedName("feed_id")
    public long feedId;
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("chapter_id")
    public int chapterId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("title")
    public String title;
    @SerializedName("chapter_name")
    public String chapterName;
    @SerializedName("content")
    public String content;
    @SerializedName("position_order")
    public int positionOrder;
    @SerializedName("unlock_max_seqid")
    public int unlockMaxSeqId;
    @SerializedName("audio_flag")
    public int audioFlag;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("collection_id")
    public long collectionId;
    @SerializedName("collection_title")
    public String collectionTitle;
    @SerializedName("collection_cover")
    public String collectionCover;
    @SerializedName("feed_type")
    public int feedType;
    @SerializedName("episode_number")
    public int episodeNumber;
    /**
     * The three chapter counters are independent ints; nothing here keeps total, remain and
     * current consistent.
     */
    @SerializedName("total_chapter_num")
    public int totalChapterNum;
    @SerializedName("remain_chapter_num")
    public int remainChapterNum;
    @SerializedName("current_chapter_no")
    public int currentChapterNo;

    /**
     * This field has no SerializedName, unlike its neighbours, so it is not bound from the response
     * keys.
     */
    public CollectionDetailEntity mCollectionDetailEntity;
    /**
     * Bound from the nested book_detail object and stays null when the response omits that key.
     */
    @SerializedName("book_detail")
    public NovelBookDetailEntity mBookDetailEntity;


}
