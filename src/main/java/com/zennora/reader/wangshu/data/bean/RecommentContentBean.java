/*
 * Describes one recommended feed item bound by Gson: a book or video collection with cover, title,
 * episode and unlock counts, a nested video object and a list of extra entries. It also carries
 * two local ad fields, insertAdDrawIndex and adSceneSource, which have no SerializedName and are
 * changed through their setters.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecommentContentBean extends BaseResponse<RecommentContentBean> {

    @SerializedName("book_id")
    public int bookId = 0;
    @SerializedName("collection_id")
    public long collectionId = 0;
    @SerializedName("book_cover")
    public String bookCover;
    /**
     * itemType is bound from feed_type, so the response's feed type is what tells item kinds
     * apart.
     */
    @SerializedName("feed_type")
    public int itemType;

    @SerializedName("episode_number")
    public int episodeTotalNumber;
    @SerializedName("collection_cover")
    public String collectionCover;
    @SerializedName("collection_title")
    public String collectionTitle;

    @SerializedName("is_collect")
    public int isCollect;

    @SerializedName("unlock_max_seqid")
    public int unlockMaxSeqid;

    /**
     * adUnlockTimes is bound from vip_pop_unlock_count, so the field name and the key differ.
     */
    @SerializedName("vip_pop_unlock_count")
    public int adUnlockTimes;

    @SerializedName("position_order")
    public int positionOrder;
    @SerializedName("feed_id")
    public long feedId;

    @SerializedName("recommend_slogan")
    public String recommendSlogan;
    @SerializedName("recommend_extra")
    public List<RecommendExtra> recommendExtra;

    //不属于接口字段
    private int insertAdDrawIndex;//当前插入广告在第几个
    private String adSceneSource; //广告来源

    @SerializedName("video")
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
     * RecommendExtra is a non-static inner class, so each instance holds a reference to an
     * enclosing RecommentContentBean; its id key binds to bookId as a boxed Long.
     */
    public class RecommendExtra {

        @SerializedName("type")
        public Integer type;
        @SerializedName("id")
        public Long bookId;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
    }
}
