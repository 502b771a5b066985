package com.zennora.reader.wangshu.data.bean;

import k2.c_2;

/**
 * finish is a String here but an int in CommonRankItemBean.VideoObject, so values cannot move
 * between the two without conversion.
 */
public class BookDetailEntityCopy {
    @c_2("id")
    public int id;
    @c_2("name")
    public String name = "";
    @c_2("description")
    public String description = "";
    @c_2("cover")
    public String cover = "";
    @c_2("provider_id")
    public int provider_id;
    @c_2("provider")
    public String provider = "";
    @c_2("copyright")
    public String copyright = "";
    @c_2("author_name")
    public String author_name = "";
    @c_2("author_avatar")
    public String author_avatar = "";
    /**
     * author_user_id is a long while id and audio_book_id are int; only the author id can hold
     * values beyond int range.
     */
    @c_2("author_user_id")
    public long author_user_id;

    @c_2("is_follow_author")
    public int is_follow_author;
    @c_2("grade")
    public float grade;
    @c_2("in_bookshelf")
    public boolean in_bookshelf;
    @c_2("chapter_count")
    public int chapter_count;
    @c_2("mark_count")
    public int mark_count;

    /**
     * 阅读人次
     */
    @c_2("read_count")
    public int read_count;
    @c_2("word_count")
    public int word_count;

    @c_2("last_update_chapter_gson")
    public String last_update_chapter_gson = "";

    @c_2("player_bg_url")
    public String player_bg_url = ""; //听书播放页背景地址


    @c_2("audio_flag")
    public int audio_flag;


    @c_2("audio_book_id")
    public int audio_book_id;

    @c_2("player_disc_url")
    public String player_disc_url = "";


    @c_2("player_cover_url")
    public String player_cover_url= "";
    @c_2("player_center_url")
    public String player_center_url = "";


    @c_2("player_pointer_url")
    public String player_pointer_url = "";

    @c_2("finish")
    public String finish = "";

    @c_2("is_collect_book")
    public int is_collect_book; //是否收藏


}
