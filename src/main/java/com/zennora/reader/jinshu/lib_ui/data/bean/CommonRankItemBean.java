/*
 * Gson model of one entry of a book-mall block, with one nested class per kind of object an entry
 * can carry. Gson fills only the objects whose keys the server sends and leaves the rest null. So
 * code that reads an entry picks its object by itemType or by the block's style, and must expect
 * nulls elsewhere. Every nested class is Serializable so a whole entry can be serialized as one
 * value. That also needs every object it holds, such as the tag beans, to be Serializable.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a rank block (CommonRankBean.list) as the server sends it. item_type tells which
 * object is filled: "book" fills book, "video" fills video; the other objects belong to the block
 * styles that carry them (rank tabs, cartoons, banners, topics, thematic cards).
 */
public class CommonRankItemBean implements Serializable {

    /**
     * The entry's own view_type, separate from the block's view_type in CommonRankBean.
     */
    @SerializedName("view_type")
    public int viewType;

    /**
     * A string compared as text, such as "book" or "video"; a missing key leaves it null.
     */
    @SerializedName("item_type")
    public String itemType;

    /**
     * Filled for book entries; Gson leaves it null whenever the book key is absent.
     */
    @SerializedName("book")
    public BookObject bookObject;

    @SerializedName("video")
    public VideoObject videoObject;

    @SerializedName("rank")
    public RankObject rankObject;

    @SerializedName("cartoon")
    public CartoonRankBean cartoonBean;

    @SerializedName("banner")
    public BannerObject bannerObject;

    /**
     * image and banner are separate keys with different shapes: ImageObject adds width and height,
     * while BannerObject adds a title.
     */
    @SerializedName("image")
    public ImageObject image;

    @SerializedName("topic")
    public TopicBean topicObject;

    @SerializedName("thematic")
    public ThematicObject thematic;

    @SerializedName("tab")
    public TabObject tabObject;

    /**
     * The full book shape: ids, texts, counters and the recommendation strings upack and cpack.
     * finish, audio_flag, isStory and collection are ints kept as sent, and each is 0 when absent.
     */
    public static class BookObject implements Serializable {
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
        @SerializedName("author_name")
        public String author_name;
        @SerializedName("finish")
        public int finish;
        /**
         * score and wordCountCn are strings, kept exactly as the server formats them; nothing here
         * parses them.
         */
        @SerializedName("score")
        public String score;
        @SerializedName("word_count_cn")
        public String wordCountCn;
        @SerializedName("provider_id")
        public int providerId;
        @SerializedName("third_id")
        public String thirdId;
        @SerializedName("audio_flag")
        public int audio_flag;
        @SerializedName("audio_book_id")
        public int audio_book_id;
        @SerializedName("is_story")
        public int isStory;
        /**
         * The book carries its own item_type besides the entry's itemType, and the two are read
         * separately.
         */
        @SerializedName("item_type")
        public String itemType;
        @SerializedName("corner_mark_type")
        public int cornerMarkType;
        @SerializedName("episode_number")
        public int episodeNumber;
        /**
         * feed_id is a long, unlike the int ids, so it can hold values past Integer.MAX_VALUE.
         */
        @SerializedName("feed_id")
        public long feedId;
        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        @SerializedName("cover_horizontal")
        public String coverHorizontal;
        @SerializedName("intro")
        public String intro;
        @SerializedName("finish_cn")
        public String finish_cn;
        @SerializedName("collection")
        public int collection;
        /**
         * tags stays null, not empty, when the key is missing.
         */
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
    }

    /**
     * The book shape of a rank tab's list, kept by the rank-select screen as JSON.
     */
    public static class BookObjectInner implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("cover")
        public String cover;
        @SerializedName("description")
        public String description;
        @SerializedName("author_name")
        public String author_name;
        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        /**
         * Not sent by the server: the screen sets it from its route to tell books from collections.
         */
        public String itemType;
    }

    /**
     * The video shape. isFavorite is an int flag that is 0 when absent, and feedId is a long, as
     * in BookObject.
     */
    public static class VideoObject implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("short_description")
        public String shortDescription;
        @SerializedName("cover")
        public String cover;
        @SerializedName("provider_id")
        public int providerId;
        @SerializedName("third_id")
        public String thirdId;
        @SerializedName("is_favorite")
        public int isFavorite;
        @SerializedName("corner_mark_type")
        public int cornerMarkType;
        @SerializedName("episode_number")
        public int episodeNumber;
        @SerializedName("feed_id")
        public long feedId;
        @SerializedName("upack_rec_id")
        public String upack;
        @SerializedName("cpack_uni_rec_id")
        public String cpack;
        @SerializedName("tags")
        public List<CommonRankItemTagBean> tags;
    }

    /**
     * One rank tab: its id, name, books or comics, and tag filters.
     */
    public static class RankObject implements Serializable {
        /**
         * A rank tab can hold books in list and comics in comicList. Either may be null when the
         * server sends only the other.
         */
        @SerializedName("rank_id")
        public int rank_id;
        @SerializedName("rank_name")
        public String rank_name;
        /**
         * list holds BookObject, the full book shape, not BookObjectInner.
         */
        @SerializedName("list")
        public List<BookObject> list;
        @SerializedName("comic_list")
        public List<CartoonRankBean> comicList;
        @SerializedName("tags_list")
        public List<NovelTagBean> tags_list;
    }

    /**
     * Unlike the other nested classes, its fields are private with getters only. Gson writes them
     * directly, so app code can read them but not change them.
     */
    public static class CartoonRankBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("cover")
        private String cover;
        @SerializedName("cover_horizontal")
        private String coverHorizontal;
        @SerializedName("description")
        private String description;
        @SerializedName("intro")
        private String intro;
        @SerializedName("corner_mark_type")
        private int cornerMarkType;
        /**
         * markType and cornerMarkType are separate keys; both are ints that stay 0 when absent.
         */
        @SerializedName("mark_type")
        private int markType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getCoverHorizontal() {
            return coverHorizontal;
        }

        public String getDescription() {
            return description;
        }

        public String getIntro() {
            return intro;
        }

        public int getCornerMarkType() {
            return cornerMarkType;
        }

        public int getMarkType() {
            return markType;
        }
    }

    /**
     * A banner slide: picture, deeplink and title.
     */
    public static class BannerObject implements Serializable {
        @SerializedName("image")
        public String image;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("title")
        public String title;
    }

    /**
     * width and height are ints from the server and are 0 when missing. Any aspect ratio taken
     * from them must guard against dividing by zero.
     */
    public static class ImageObject implements Serializable {
        @SerializedName("url")
        public String url;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
    }

    /**
     * A topic card: id, title, cover and deeplink.
     */
    public static class TopicBean implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
        @SerializedName("deeplink")
        public String deeplink;
    }

    /**
     * The "3 by 1" lantern card: a voice entrance on the left and a recommended book on the right.
     */
    public static class ThematicObject implements Serializable {
        @SerializedName("voice_image")
        public String voiceImage;
        @SerializedName("voice_deeplink")
        public String voiceDeeplink;
        @SerializedName("right_bg_image")
        public String rightBgImage;
        @SerializedName("recommend_book_id")
        public int recommendBookId;
        @SerializedName("recommend_book_cover")
        public String recommendBookCover;
        @SerializedName("recommend_title")
        public String recommendTitle;
        /**
         * An int flag that is 0 when absent.
         */
        @SerializedName("is_audio_book")
        public int isAudioBook;
    }

    /**
     * One lantern tab: an icon, a title with a line under it, a background and where a tap goes.
     */
    public static class TabObject implements Serializable {
        @SerializedName("icon")
        public String icon;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("bg_image")
        public String bgImage;
        @SerializedName("deeplink")
        public String deeplink;
    }
}
