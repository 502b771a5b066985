package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import json.JsonName;

public class FavoriteBookShelfBean {

    /**
     * feedId is a long while bookId and chapterId are ints, so they are not interchangeable.
     */
    @JsonName("feed_id")
    public long feedId;
    @JsonName("book_id")
    public int bookId;
    @JsonName("chapter_id")
    public int chapterId;
    @JsonName("cover")
    public String cover;
    @JsonName("title")
    public String title;
    @JsonName("chapter_name")
    public String chapterName;
    @JsonName("content")
    public String content;
    @JsonName("position_order")
    public int positionOrder;
    @JsonName("unlock_max_seqid")
    public int unlockMaxSeqId;
    @JsonName("audio_flag")
    public int audioFlag;
    @JsonName("create_time")
    public long createTime;
    @JsonName("collection_id")
    public long collectionId;
    @JsonName("collection_title")
    public String collectionTitle;
    @JsonName("collection_cover")
    public String collectionCover;
    @JsonName("feed_type")
    public int feedType;
    @JsonName("episode_number")
    public int episodeNumber;
    @JsonName("total_chapter_num")
    public int totalChapterNum;
    @JsonName("remain_chapter_num")
    public int remainChapterNum;
    @JsonName("current_chapter_no")
    public int currentChapterNo;

    /**
     * This field has no JsonName, unlike its neighbours, so it is not bound from the response
     * keys.
     */
    public CollectionDetailEntity mCollectionDetailEntity;
    /**
     * The book_detail object is mapped straight onto the novel database entity type.
     */
    @JsonName("book_detail")
    public NovelBookDetailEntity mBookDetailEntity;


}
