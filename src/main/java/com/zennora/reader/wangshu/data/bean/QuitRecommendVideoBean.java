/*
 * Holds one recommended video collection bound by Gson into private fields, with a nested TagDTO
 * list for its tags; every accessor is a plain get or set with no checks. Most numeric fields are
 * boxed Integer, so a key missing from the response leaves them null, while score is a primitive
 * float and falls back to 0.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuitRecommendVideoBean {
    @SerializedName(value = "collection_cover")
    private String collectionCover;
    /**
     * collectionId is a boxed Integer, and unboxing it into an int throws NullPointerException
     * when the key was absent.
     */
    @SerializedName(value = "collection_id")
    private Integer collectionId;
    @SerializedName(value = "collection_title")
    private String collectionTitle;
    @SerializedName(value = "episode_number")
    private Integer episodeNumber;
    @SerializedName(value = "feed_video")
    private String feedVideo;
    /**
     * isCollect is an Integer flag, not a Boolean, so its value must be compared rather than
     * tested directly.
     */
    @SerializedName(value = "is_collect")
    private Integer isCollect;
    @SerializedName(value = "position_order")
    private Integer positionOrder;
    /**
     * An absent score stays 0 and cannot be told apart from a real zero.
     */
    @SerializedName(value = "score")
    private float score;
    @SerializedName(value = "tags")
    private List<TagDTO> tags;

    public String getCollectionCover() {
        return collectionCover;
    }
    public Integer getCollectionId() {
        return collectionId;
    }
    public String getCollectionTitle() {
        return collectionTitle;
    }
    public Integer getEpisodeNumber() {
        return episodeNumber;
    }
    public String getFeedVideo() {
        return feedVideo;
    }
    public Integer getIsCollect() {
        return isCollect;
    }
    public Integer getPositionOrder() {
        return positionOrder;
    }
    public float getScore() {
        return score;
    }
    /**
     * Returns the stored list itself, so changes made through it affect this object; it is null
     * when tags was absent.
     */
    public List<TagDTO> getTags() {
        return tags;
    }
    public void setCollectionCover(String collectionCover) {
        this.collectionCover = collectionCover;
    }
    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }
    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }
    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }
    public void setFeedVideo(String feedVideo) {
        this.feedVideo = feedVideo;
    }
    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }
    public void setPositionOrder(Integer positionOrder) {
        this.positionOrder = positionOrder;
    }
    public void setScore(float score) {
        this.score = score;
    }
    public void setTags(List<TagDTO> tags) {
        this.tags = tags;
    }

    /**
     * Pairs a boxed Integer id with a tag name, and both stay null when their keys are absent.
     */
    public static class TagDTO {
        @SerializedName(value = "id")
        private Integer id;
        @SerializedName(value = "tag_name")
        private String tagName;

        public Integer getId() {
            return id;
        }
        public String getTagName() {
            return tagName;
        }
        public void setId(Integer id) {
            this.id = id;
        }
        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
