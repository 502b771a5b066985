package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankLastUpdateBean;

import java.io.Serializable;
import java.util.List;

import k2.c_2;

/**
 * Java serialization also needs RankLastUpdateBean and CommonRankItemTagBean to be serializable,
 * since VideoObject holds them.
 */
public class CommonRankItemBean implements Serializable {

    @c_2("video")
    public VideoObject videoObject;

    @c_2("view_type")
    public int viewType;

    @c_2("item_type")
    public String itemType;

    public static class VideoObject implements Serializable{
        @c_2("id")
        public int id;
        @c_2("name")
        public String name;
        @c_2("title")
        public String title;

        @c_2("description")
        public String description;
        @c_2("cover")
        public String cover;
        @c_2("score")
        public float score;
        /**
         * authorName is an int, unlike the String author_name in BookDetailEntityCopy.
         */
        @c_2("author_name")
        public int authorName;
        @c_2("provide_id")
        public int provideId;

        @c_2("finish")
        public int finish;
        @c_2("chapter_count")
        public int chapterCount;

        @c_2("type")
        public int type;

        @c_2("is_favorite")
        public int isFavorite;
        @c_2("upack_rec_id")
        public String upack;

        @c_2("cpack_uni_rec_id")
        public String cpack;

        /**
         * feedId is an int here; RankItemVideoBean holds the same key as a long.
         */
        @c_2("feed_id")
        public int feedId;

        @c_2("last_update_chapter")
        public RankLastUpdateBean lastChapter;

        @c_2("tags")
        public List<CommonRankItemTagBean> tags;

        @c_2("level")
        public String level;

        @c_2("score_text")
        public String scoreText;

        @c_2("episode_number")
        public int episodeNumber;

        @c_2("free_number")
        public int freeNumber;

    }
}
