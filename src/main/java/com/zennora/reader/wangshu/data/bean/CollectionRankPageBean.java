package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;

import java.io.Serializable;
import java.util.List;

import k2.c_2;

/**
 * Every nested type here implements Serializable, as Java serialization requires of each field's
 * value; a field of a non-serializable type makes writing throw NotSerializableException.
 */
public class CollectionRankPageBean implements Serializable {

    @c_2("tags_list")
    public List<NovelTagBean> tagsList;

    @c_2("view_type")
    public int viewType;

    @c_2("key")
    public String key;

    @c_2("has_more_btn")
    public int hasMoreBtn;

    @c_2("has_more_btn_text")
    public String hasMoreBtnText;

    @c_2("has_refresh_btn")
    public int hasRefreshBtn;

    @c_2("has_refresh_btn_text")
    public String hasRefreshBtnText;

    @c_2("title")
    public String title;

    @c_2("list")
    public List<RankItemVideoData> list;


    /**
     * No serialVersionUID is declared in these classes, so one is derived from their shape; adding
     * or removing fields breaks reading earlier serialized copies.
     */
    public static class RankItemVideoData implements Serializable{

        @c_2("video")
        public RankItemVideoBean videoObject;

        @c_2("view_type")
        public int viewType;

        @c_2("item_type")
        public String itemType;
    }

    public static class FirstFeedBean implements Serializable{

        @c_2("video")
        public List<FirstVideoBean> firstVideoList;


        @c_2("position_order")
        public int positionOrder;

        @c_2("id")
        public int id;

        @c_2("title")
        public String title;

    }

    public static class FirstVideoBean implements Serializable{

        @c_2("width")
        public int width;

        @c_2("image_url")
        public String imageUrl;

        @c_2("height")
        public int height;

        @c_2("url")
        public String url;


    }

    public static class VideoTagBean implements Serializable{

        @c_2("id")
        public int id;

        @c_2("tag_name")
        public String tagName;
    }

    public static class RankItemVideoBean implements Serializable{

        @c_2("id")
        public int id;

        /**
         * feedId is a long here but an int in CommonRankItemBean.VideoObject; converting down
         * drops the high bits.
         */
        @c_2("feed_id")
        public long feedId;

        @c_2("long_description")
        public String longDesc;

        @c_2("short_description")
        public String shortDesc;

        @c_2("corner_mark_type")
        public String cornerMarkType;

        @c_2("free_number")
        public int freeNumber;

        @c_2("tags")
        public List<VideoTagBean> tags;


        @c_2("end_state")
        public int endState;


        @c_2("sso_author")
        public String ssoAuthor;

        @c_2("publish_time")
        public long publishTime;

        @c_2("type")
        public int type;

        @c_2("upack_rec_id")
        public String upack;

        @c_2("cpack_uni_rec_id")
        public String cpack;

        @c_2("hot_value")
        public int hotValue;

        @c_2("vip_pop_unlock_count")
        public int vipPopUnlockCount;

        @c_2("first_feed")
        public FirstFeedBean firstFeedBean;

        @c_2("title")
        public String title;

        @c_2("cover")
        public String cover;

        @c_2("level")
        public String level;

        @c_2("score")
        public float score;


        @c_2("score_text")
        public String scoreText;

        @c_2("episode_number")
        public int episodeNumber;

    }


    /**
     * Returns the field itself, so changes made through it change this bean.
     */
    public List<RankItemVideoData> getList() {
        return list;
    }
}
