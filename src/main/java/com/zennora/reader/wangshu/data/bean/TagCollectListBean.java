/*
 * Gson model of a list response made of CollectItem entries plus a total count, filled field by
 * field from the JSON keys, with getters and setters around the private fields. All numbers are
 * boxed types, so any missing key yields null and callers must null-check before unboxing.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TagCollectListBean {

    /**
     * isCollected and markType are public while the rest are private, so they can be changed
     * directly as well as through setters; markType has no getter or setter at all.
     */
    public static class CollectItem {
        @SerializedName("collection_cover")
        private String collectionCover;
        @SerializedName("collection_id")
        private Long collectionId;
        @SerializedName("collection_title")
        private String collectionTitle;
        @SerializedName("is_collected")
        public Integer isCollected;
        @SerializedName("long_description")
        private String description;
        @SerializedName("episode_number")
        private Integer episodeNumber;
        @SerializedName("feed_id")
        private Integer feedId;
        @SerializedName("feed_video")
        private String feedVideo;
        @SerializedName("position_order")
        private Integer positionOrder;
        @SerializedName("score")
        private Float score;
        @SerializedName("corner_mark_type")
        public String markType;

        public String getCollectionCover() {
            return collectionCover;
        }

        public Long getCollectionId() {
            return collectionId;
        }

        public String getCollectionTitle() {
            return collectionTitle;
        }

        public String getDescription() {
            return description;
        }

        public Integer getEpisodeNumber() {
            return episodeNumber;
        }

        public Integer getFeedId() {
            return feedId;
        }

        public String getFeedVideo() {
            return feedVideo;
        }

        public Integer getPositionOrder() {
            return positionOrder;
        }

        public Float getScore() {
            return score;
        }

        /**
         * Despite the is prefix this returns the raw Integer, not a boolean, and it can be null;
         * compare its value rather than treating it as a flag.
         */
        public Integer isCollected() {
            return isCollected;
        }

        /**
         * Writes the same public field that the getter above reads, so assigning isCollected
         * directly and calling this have the same effect.
         */
        public void setCollected(Integer collected) {
            isCollected = collected;
        }

        public void setCollectionCover(String collectionCover) {
            this.collectionCover = collectionCover;
        }

        public void setCollectionId(Long collectionId) {
            this.collectionId = collectionId;
        }

        public void setCollectionTitle(String collectionTitle) {
            this.collectionTitle = collectionTitle;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEpisodeNumber(Integer episodeNumber) {
            this.episodeNumber = episodeNumber;
        }

        public void setFeedId(Integer feedId) {
            this.feedId = feedId;
        }

        public void setFeedVideo(String feedVideo) {
            this.feedVideo = feedVideo;
        }

        public void setPositionOrder(Integer positionOrder) {
            this.positionOrder = positionOrder;
        }

        public void setScore(Float score) {
            this.score = score;
        }
    }

    /**
     * Gson fills these private fields directly by reflection, so the setters are not needed for
     * parsing and serve code that builds or edits a list.
     */
    @SerializedName("list")
    private List<CollectItem> list;
    @SerializedName("total")
    private Integer total;

    public List<CollectItem> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<CollectItem> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
