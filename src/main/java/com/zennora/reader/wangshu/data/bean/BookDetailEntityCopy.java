/*
 * Gson model of a book detail reply with snake_case fields named after their JSON keys. Text
 * fields start as empty strings, so a missing key leaves "" rather than null, because Gson builds
 * the object through the no-argument constructor and sets only the keys it finds. Numeric and
 * boolean fields fall back to zero or false.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class BookDetailEntityCopy {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("cover")
    public String cover = "";
    @SerializedName("provider_id")
    public int provider_id;
    @SerializedName("provider")
    public String provider = "";
    @SerializedName("copyright")
    public String copyright = "";
    @SerializedName("author_name")
    public String author_name = "";
    @SerializedName("author_avatar")
    public String author_avatar = "";
    /**
     * author_user_id is a long while the book id is an int, so the two ranges differ.
     */
    @SerializedName("author_user_id")
    public long author_user_id;

    @SerializedName("is_follow_author")
    public int is_follow_author;
    @SerializedName("grade")
    public float grade;
    /**
     * in_bookshelf is a boolean, while is_follow_author and is_collect_book are ints.
     */
    @SerializedName("in_bookshelf")
    public boolean in_bookshelf;
    @SerializedName("chapter_count")
    public int chapter_count;
    @SerializedName("mark_count")
    public int mark_count;

    /**
     * 阅读人次
     */
    @SerializedName("read_count")
    public int read_count;
    @SerializedName("word_count")
    public int word_count;

    /**
     * Kept as a plain String rather than a nested bean, so Gson will reject a JSON object at this
     * key.
     */
    @SerializedName("last_update_chapter_gson")
    public String last_update_chapter_gson = "";

    @SerializedName("player_bg_url")
    public String player_bg_url = ""; //听书播放页背景地址


    @SerializedName("audio_flag")
    public int audio_flag;


    @SerializedName("audio_book_id")
    public int audio_book_id;

    @SerializedName("player_disc_url")
    public String player_disc_url = "";


    @SerializedName("player_cover_url")
    public String player_cover_url= "";
    @SerializedName("player_center_url")
    public String player_center_url = "";


    @SerializedName("player_pointer_url")
    public String player_pointer_url = "";

    /**
     * finish is a String here, whereas CommonRankItemBean.VideoObject maps the same finish key to
     * an int.
     */
    @SerializedName("finish")
    public String finish = "";

    @SerializedName("is_collect_book")
    public int is_collect_book; //是否收藏


}
