package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.List;

import k2.c_2;

public class RankBookDetailBean {

    /**
     * Values for itemType. The two must stay distinct.
     */
    public static final int TYPE_RANK_TITLE = 1;
    public static final int TYPE_RANK_BOOK = 2;
    private int itemType = TYPE_RANK_BOOK;

    /**
     * String read under "item_type". It is separate from the int itemType field, so do not mix the
     * two up.
     */
    @c_2("item_type")
    public String contentType;
    /**
     * The book, comic and video holders are each null until set. Check before reading from them.
     */
    @c_2("book")
    public RankItemBookBean mRankBookBean;
    @c_2("comic")
    public RankItemComicBean mRankComicBean;
    @c_2("video")
    public RankItemVideoBean mRankItemVideoBean;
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
     * Tag on a book. Its id is a long here, while VideoTagBean uses an int id and has no tag type.
     */
    public static class BookTagBean {
        @c_2("id")
        public long id;
        @c_2("tag_name")
        public String tagName;
        @c_2("tag_type")
        public int tagType;
    }

    /**
     * Comic entry. Unlike RankItemBookBean, its numeric-looking fields such as word_count, finish,
     * chapter_count and read_count are Strings. Its tags use CommonRankItemTagBean. Parse these
     * values before doing any arithmetic.
     */
    public static class RankItemComicBean {

        @c_2("provider_id")
        public String providerId;
        @c_2("id")
        public int id;
        @c_2("name")
        public String name;
        @c_2("cover")
        public String cover;
        @c_2("grade")
        public String grade;
        @c_2("grade_str")
        public String gradeStr;
        @c_2("deeplink")
        public String deeplink;
        @c_2("author_name")
        public String authorName;
        @c_2("description")
        public String description;
        @c_2("word_count")
        public String wordCount;
        @c_2("book_level")
        public String bookLevel;
        @c_2("chapter_count")
        public String chapterCount;
        @c_2("finish")
        public String finish;
        @c_2("finish_cn")
        public String finishCn;
        @c_2("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
        @c_2("last_update_time")
        public String lastUpdateTime;
        @c_2("read_count")
        public String readCount;
        @c_2("read_count_cn")
        public String readCountCn;
        @c_2("finish_read_cn")
        public String finishReadCn;
        @c_2("is_story")
        public String isStory;
        @c_2("want_look_count")
        public String wantLookCount;
        @c_2("audio_flag")
        public String audioFlag;
        @c_2("audio_book_id")
        public String audioBookId;
        @c_2("tags")
        public List<CommonRankItemTagBean> tags;
        @c_2("word_count_cn")
        public String wordCountCn;
    }

    /**
     * Book entry. Its numeric fields are primitives, so an unset value reads as 0 (0.0 for grade)
     * rather than null.
     */
    public static class RankItemBookBean {

        @c_2("id")
        public int id;
        @c_2("name")
        public String name;
        @c_2("cover")
        public String cover;
        @c_2("author_name")
        public String authorName;
        @c_2("grade")
        public float grade;
        @c_2("grade_str")
        public String gradeStr;
        @c_2("hot_value")
        public int hotValue;
        @c_2("last_update_time")
        public String lastUpdateTime;
        @c_2("description")
        public String description;
        @c_2("deeplink")
        public String deeplink;
        @c_2("provider_id")
        public int providerId;
        @c_2("is_story")
        public int isStory;
        @c_2("finish")
        public int finish;
        @c_2("finish_cn")
        public String finishCn;
        @c_2("word_count")
        public int wordCount;
        @c_2("word_count_cn")
        public String wordCountCn;
        @c_2("chapter_count")
        public int chapterCount;
        @c_2("last_update_chapter")
        public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
        @c_2("audio_flag")
        public int audioFlag;
        @c_2("audio_book_id")
        public int audioBookId;
        @c_2("is_collect")
        public int isCollect;
        @c_2("book_level")
        public String bookLevel;
        @c_2("want_look_count")
        public int wantLookCount;
        @c_2("read_count")
        public int readCount;
        @c_2("read_count_cn")
        public String readCountCn;
        @c_2("finish_read_cn")
        public String finishReadCn;
        @c_2("tags")
        public List<BookTagBean> tags;
        /**
         * Held as a long, next to the string form in lastUpdateTime.
         */
        @c_2("last_update_timestamp")
        public long lastUpdateTimestamp;
        @c_2("show_subtitle")
        public String showSubtitle;
        @c_2("cpack_uni_rec_id")
        public String cpackUniRecId;
        @c_2("upack_rec_id")
        public String upackRecId;
    }

    /**
     * First-feed block of a video. Its own "first_feed" key goes one level deeper, into
     * FirstVideoBean.
     */
    public static  class FirstFeedBean {

        @c_2("id")
        public int id;
        @c_2("title")
        public String title;
        @c_2("vip_pop_unlock_count")
        public int vipPopUnlock_count;
        @c_2("end_state")
        public int endState;
        @c_2("score_text")
        public String scoreText;
        @c_2("position_order")
        public int positionOrder;
        @c_2("first_feed")
        public FirstVideoBean mFirstVideoBean;
        @c_2("cpack_uni_rec_id")
        public String cpackUniRecId;
        @c_2("upack_rec_id")
        public String upackRecId;

        /**
         * Media for the first feed. width and height are ints and read 0 when unset.
         */
        public static class FirstVideoBean {
            @c_2("url")
            public String url;
            @c_2("width")
            public int width;
            @c_2("height")
            public int height;
            @c_2("image_url")
            public String imageUrl;
        }
    }

    /**
     * Video entry. publishTime and feedId are longs and score is a float, unlike the int and
     * String fields of the book and comic entries.
     */
    public static class RankItemVideoBean {

        @c_2("id")
        public int id;
        @c_2("title")
        public String title;
        @c_2("cover")
        public String cover;
        @c_2("score")
        public float score;
        @c_2("hot_value")
        public int hotValue;
        @c_2("episode_number")
        public int episodeNumber;
        @c_2("type")
        public int type;
        @c_2("sso_author")
        public String ssoAuthor;
        @c_2("level")
        public String level;
        @c_2("free_number")
        public int freeNumber;
        /**
         * Same key "first_feed" as inside FirstFeedBean, but here it holds the whole
         * FirstFeedBean.
         */
        @c_2("first_feed")
        public FirstFeedBean mFirstFeedBean;
        @c_2("publish_time")
        public long publishTime;
        @c_2("feed_id")
        public long feedId;
        @c_2("deeplink")
        public String deeplink;
        @c_2("tags")
        public List<VideoTagBean> mTags;
    }

    public static class VideoTagBean {
        @c_2("id")
        public int id;
        @c_2("tag_name")
        public String tagName;
    }
}
