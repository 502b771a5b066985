/*
 * Gson model of one book mall section: view type, key, title, tag list, more and refresh button
 * flags with their texts, and the list of video items. Each item wraps a RankItemVideoBean holding
 * the video's text, tags, counts, recommendation ids, score and a first feed with its videos.
 * BookMallRespBean.DataBean looks sections up by viewType, and CollectionRankRefreshBean reuses
 * RankItemVideoBean for paged mall data.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectionRankPageBean implements Serializable {

    @SerializedName("tags_list")
    public List<NovelTagBean> tagsList;

    @SerializedName("view_type")
    public int viewType;

    @SerializedName("key")
    public String key;

    /**
     * has_more_btn and has_refresh_btn are ints rather than booleans, and each _text field carries
     * that button's text.
     */
    @SerializedName("has_more_btn")
    public int hasMoreBtn;

    @SerializedName("has_more_btn_text")
    public String hasMoreBtnText;

    @SerializedName("has_refresh_btn")
    public int hasRefreshBtn;

    @SerializedName("has_refresh_btn_text")
    public String hasRefreshBtnText;

    @SerializedName("title")
    public String title;

    @SerializedName("list")
    public List<RankItemVideoData> list;


    /**
     * Each item carries its own view_type and item_type, separate from the section's viewType, so
     * items within one section can be told apart.
     */
    public static class RankItemVideoData implements Serializable{

        @SerializedName("video")
        public RankItemVideoBean videoObject;

        @SerializedName("view_type")
        public int viewType;

        @SerializedName("item_type")
        public String itemType;
    }

    /**
     * Here the video key maps to a list of FirstVideoBean, so the JSON holds an array at this key,
     * while RankItemVideoData maps video to a single object.
     */
    public static class FirstFeedBean implements Serializable{

        @SerializedName("video")
        public List<FirstVideoBean> firstVideoList;


        @SerializedName("position_order")
        public int positionOrder;

        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;

    }

    public static class FirstVideoBean implements Serializable{

        @SerializedName("width")
        public int width;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("height")
        public int height;

        @SerializedName("url")
        public String url;


    }

    /**
     * Has the same id and tag_name shape as CommonRankItemTagBean and CollectionTagsBean, but it
     * is a separate class, so the three are not interchangeable in code.
     */
    public static class VideoTagBean implements Serializable{

        @SerializedName("id")
        public int id;

        @SerializedName("tag_name")
        public String tagName;
    }

    public static class RankItemVideoBean implements Serializable{

        @SerializedName("id")
        public int id;

        /**
         * feed_id is a long while id is an int.
         */
        @SerializedName("feed_id")
        public long feedId;

        @SerializedName("long_description")
        public String longDesc;

        @SerializedName("short_description")
        public String shortDesc;

        @SerializedName("corner_mark_type")
        public String cornerMarkType;

        @SerializedName("free_number")
        public int freeNumber;

        @SerializedName("tags")
        public List<VideoTagBean> tags;


        @SerializedName("end_state")
        public int endState;


        @SerializedName("sso_author")
        public String ssoAuthor;

        @SerializedName("publish_time")
        public long publishTime;

        @SerializedName("type")
        public int type;

        @SerializedName("upack_rec_id")
        public String upack;

        @SerializedName("cpack_uni_rec_id")
        public String cpack;

        @SerializedName("hot_value")
        public int hotValue;

        @SerializedName("vip_pop_unlock_count")
        public int vipPopUnlockCount;

        @SerializedName("first_feed")
        public FirstFeedBean firstFeedBean;

        @SerializedName("title")
        public String title;

        @SerializedName("cover")
        public String cover;

        @SerializedName("level")
        public String level;

        /**
         * score is a float and score_text is a separate string, so the display text is not derived
         * from score here.
         */
        @SerializedName("score")
        public float score;


        @SerializedName("score_text")
        public String scoreText;

        @SerializedName("episode_number")
        public int episodeNumber;

    }


    /**
     * Returns the list field itself, so changes made through the returned list change this bean;
     * it is null when the reply had no list.
     */
    public List<RankItemVideoData> getList() {
        return list;
    }
}
