/*
 * Gson model of one entry in a rank list. The "item_type" string records the kind of content, and
 * the book, comic and video objects hold the matching details; any of them is null when its key is
 * missing. itemType and rankTitle have no @SerializedName, so Gson maps them only by their Java
 * field names. Their setters let a caller turn an entry into a title row. The nested bean classes
 * use public fields that are read directly.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankBookDetailBean {

    /**
     * Values 1 and 2 for the int itemType, which is separate from the string contentType read from
     * "item_type".
     */
    public static final int TYPE_RANK_TITLE = 1;
    public static final int TYPE_RANK_BOOK = 2;
    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer and parsed
     * entries start as book rows (2). Only setItemType or an "itemType" key in the JSON changes
     * it.
     */
    private int itemType = TYPE_RANK_BOOK;

    /**
     * Although the JSON key is "item_type", this string is a different value from the int itemType
     * field.
     */
    @SerializedName("item_type")
    public String contentType;
    /**
     * Book, comic and video details sit side by side as public fields. Callers choose among them
     * and should null-check the one they read.
     */
    @SerializedName("book")
    public RankItemBookBean mRankBookBean;
    @SerializedName("comic")
    public RankItemComicBean mRankComicBean;
    @SerializedName("video")
    public RankItemVideoBean mRankItemVideoBean;
    /**
     * Meaningful only for rows marked TYPE_RANK_TITLE through setItemType.
     */
    private String rankTitle;


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    /**
     * Book tags carry a long id and an int tag type, while VideoTagBean uses an int id and has no
     * type.
     */
    public static class BookTagBean {
        @SerializedName("id")
        public long id;
        @SerializedName("tag_name")
        public String tagName;
        @SerializedName("tag_type")
        public int tagType;
    }

    /**
     * Unlike RankItemBookBean, this bean declares grade, counts, finish and flags as Strings.
     * Their values are kept as text and must be parsed before any arithmetic.
     */
    public static class RankItemComicBean {

        @SerializedName("provider_id")
        public String providerId;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("cover")
        public String cover;
        @SerializedName("grade")
        public String grade;
        @SerializedName("grade_str")
        public String gradeStr;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("author_name")
        public String authorName;
        @SerializedName("description")
        public String description;
        @SerializedName("word_count")
        public String wordCount;
        @SerializedName("book_level")
        public String bookLevel;
        @SerializedName("chapter_count")
        public String chapterCount;
        @SerializedName("finish")
        public String finish;
        @SerializedName("finish_cn")
        public String finishCn;
        /**
         * Reuses the nested type of NovelBookDetailEntity, so changing that class changes how this
         * field is parsed. The same holds for the book bean below.
         */
        @SerializedName("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
        @SerializedName("last_update_time")
        public String lastUpdateTime;
        @SerializedName("read_count")
        public String readCount;
        @SerializedName("read_count_cn")
        public String readCountCn;
        @SerializedName("finish_read_cn")
        public String finishReadCn;
        @SerializedName("is_story")
        public String isStory;
        @SerializedName("want_look_count")
        public String wantLookCount;
        @SerializedName("audio_flag")
        public String audioFlag;
        @SerializedName("audio_book_id")
        public String audioBookId;
        /**
         * Comic tags use CommonRankItemTagBean, not BookTagBean.
         */
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
        @SerializedName("word_count_cn")
        public String wordCountCn;
    }

    /**
     * Numeric fields here are primitives, so a missing key leaves 0 (or 0.0 for grade). An absent
     * value therefore cannot be told apart from a real zero.
     */
    public static class RankItemBookBean {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("cover")
        public String cover;
        @SerializedName("author_name")
        public String authorName;
        @SerializedName("grade")
        public float grade;
        @SerializedName("grade_str")
        public String gradeStr;
        @SerializedName("hot_value")
        public int hotValue;
        @SerializedName("last_update_time")
        public String lastUpdateTime;
        @SerializedName("description")
        public String description;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("provider_id")
        public int providerId;
        @SerializedName("is_story")
        public int isStory;
        @SerializedName("finish")
        public int finish;
        @SerializedName("finish_cn")
        public String finishCn;
        @SerializedName("word_count")
        public int wordCount;
        @SerializedName("word_count_cn")
        public String wordCountCn;
        @SerializedName("chapter_count")
        public int chapterCount;
        @SerializedName("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
        @SerializedName("audio_flag")
        public int audioFlag;
        @SerializedName("audio_book_id")
        public int audioBookId;
        @SerializedName("is_collect")
        public int isCollect;
        @SerializedName("book_level")
        public String bookLevel;
        @SerializedName("want_look_count")
        public int wantLookCount;
        @SerializedName("read_count")
        public int readCount;
        @SerializedName("read_count_cn")
        public String readCountCn;
        @SerializedName("finish_read_cn")
        public String finishReadCn;
        @SerializedName("tags")
        public List<BookTagBean> tags;
        /**
         * Holds a numeric long form next to the string lastUpdateTime. The two fields come from
         * separate JSON keys.
         */
        @SerializedName("last_update_timestamp")
        public long lastUpdateTimestamp;
        @SerializedName("show_subtitle")
        public String showSubtitle;
        @SerializedName("cpack_uni_rec_id")
        public String cpackUniRecId;
        @SerializedName("upack_rec_id")
        public String upackRecId;
    }

    /**
     * Reached through RankItemVideoBean's "first_feed" key. It holds its own "first_feed" object
     * (FirstVideoBean), so the same key name appears at two nested levels.
     */
    public static  class FirstFeedBean {

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        /**
         * The JSON key comes from the annotation, so the mixed-style Java name plays no part in
         * parsing.
         */
        @SerializedName("vip_pop_unlock_count")
        public int vipPopUnlock_count;
        @SerializedName("end_state")
        public int endState;
        @SerializedName("score_text")
        public String scoreText;
        @SerializedName("position_order")
        public int positionOrder;
        @SerializedName("first_feed")
        public FirstVideoBean mFirstVideoBean;
        @SerializedName("cpack_uni_rec_id")
        public String cpackUniRecId;
        @SerializedName("upack_rec_id")
        public String upackRecId;

        /**
         * Width and height are ints and read 0 when the keys are missing.
         */
        public static class FirstVideoBean {
            @SerializedName("url")
            public String url;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
            @SerializedName("image_url")
            public String imageUrl;
        }
    }

    /**
     * publishTime and feedId are longs, and score is a float. As in the book bean, missing numbers
     * read as 0.
     */
    public static class RankItemVideoBean {

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
        @SerializedName("score")
        public float score;
        @SerializedName("hot_value")
        public int hotValue;
        @SerializedName("episode_number")
        public int episodeNumber;
        @SerializedName("type")
        public int type;
        @SerializedName("sso_author")
        public String ssoAuthor;
        @SerializedName("level")
        public String level;
        @SerializedName("free_number")
        public int freeNumber;
        @SerializedName("first_feed")
        public FirstFeedBean mFirstFeedBean;
        @SerializedName("publish_time")
        public long publishTime;
        @SerializedName("feed_id")
        public long feedId;
        @SerializedName("deeplink")
        public String deeplink;
        /**
         * Video tags map to VideoTagBean, which has an int id and only a tag name.
         */
        @SerializedName("tags")
        public List<VideoTagBean> mTags;
    }

    public static class VideoTagBean {
        @SerializedName("id")
        public int id;
        @SerializedName("tag_name")
        public String tagName;
    }
}
