package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import json.JsonName;

public class RecommentContentBean extends BaseResponse<RecommentContentBean> {

    @JsonName("book_id")
    public int bookId = 0;
    @JsonName("collection_id")
    public long collectionId = 0;
    @JsonName("book_cover")
    public String bookCover;
    /**
     * feed_type is bound to itemType, and episode_number below is bound to episodeTotalNumber.
     */
    @JsonName("feed_type")
    public int itemType;

    @JsonName("episode_number")
    public int episodeTotalNumber;
    @JsonName("collection_cover")
    public String collectionCover;
    @JsonName("collection_title")
    public String collectionTitle;

    @JsonName("is_collect")
    public int isCollect;

    @JsonName("unlock_max_seqid")
    public int unlockMaxSeqid;

    /**
     * The key vip_pop_unlock_count is bound to adUnlockTimes, so search for the key, not the field
     * name.
     */
    @JsonName("vip_pop_unlock_count")
    public int adUnlockTimes;

    @JsonName("position_order")
    public int positionOrder;
    @JsonName("feed_id")
    public long feedId;

    @JsonName("recommend_slogan")
    public String recommendSlogan;
    @JsonName("recommend_extra")
    public List<RecommendExtra> recommendExtra;

    //不属于接口字段
    private int insertAdDrawIndex;//当前插入广告在第几个
    private String adSceneSource; //广告来源

    @JsonName("video")
    public VideoBean mVideoBean;

    public int getInsertAdDrawIndex() {
        return insertAdDrawIndex;
    }

    public void setInsertAdDrawIndex(int insertAdDrawIndex) {
        this.insertAdDrawIndex = insertAdDrawIndex;
    }

    public String getAdSceneSource() {
        return adSceneSource;
    }

    public void setAdSceneSource(String adSceneSource) {
        this.adSceneSource = adSceneSource;
    }

    /**
     * This is an inner class, not static, so each instance holds a reference to an enclosing
     * RecommentContentBean and cannot be created without one.
     */
    public class RecommendExtra {

        @JsonName("type")
        public Integer type;
        @JsonName("id")
        public Long bookId;
        @JsonName("image_url")
        public String imageUrl;
        @JsonName("title")
        public String title;
        @JsonName("name")
        public String name;
        @JsonName("description")
        public String description;
    }
}
