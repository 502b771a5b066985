/*
 * Gson model of one item in a section: a view type, an item type and a VideoObject. The
 * VideoObject holds the name, title, description, cover, score, author, provider id, chapter and
 * episode counts, favorite flag, recommendation ids, feed id, last updated chapter and tags. It
 * mirrors CollectionRankPageBean.RankItemVideoData, but takes its tag and chapter beans from the
 * UI bean package.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankLastUpdateBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommonRankItemBean implements Serializable {

    @SerializedName("video")
    public VideoObject videoObject;

    @SerializedName("view_type")
    public int viewType;

    @SerializedName("item_type")
    public String itemType;

    public static class VideoObject implements Serializable{
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;
        @SerializedName("cover")
        public String cover;
        @SerializedName("score")
        public float score;
        /**
         * authorName is a String, like author_name in BookDetailEntityCopy.
         */
        @SerializedName("author_name")
        public String authorName;
        /**
         * The JSON key is provide_id, which is a different key from the provider_id that
         * BookDetailEntityCopy maps.
         */
        @SerializedName("provide_id")
        public int provideId;

        /**
         * finish is an int here, while BookDetailEntityCopy maps it to a String; is_favorite is
         * also an int.
         */
        @SerializedName("finish")
        public int finish;
        @SerializedName("chapter_count")
        public int chapterCount;

        @SerializedName("type")
        public int type;

        @SerializedName("is_favorite")
        public int isFavorite;
        @SerializedName("upack_rec_id")
        public String upack;

        @SerializedName("cpack_uni_rec_id")
        public String cpack;

        /**
         * Parsed as an int here, whereas RankItemVideoBean and CommonCardBean hold feed_id as a
         * long.
         */
        @SerializedName("feed_id")
        public int feedId;

        @SerializedName("last_update_chapter")
        public RankLastUpdateBean lastChapter;

        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;

        @SerializedName("level")
        public String level;

        @SerializedName("score_text")
        public String scoreText;

        @SerializedName("episode_number")
        public int episodeNumber;

        @SerializedName("free_number")
        public int freeNumber;

    }
}
