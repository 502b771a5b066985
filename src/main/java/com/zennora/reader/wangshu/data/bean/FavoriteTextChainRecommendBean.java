/*
 * Carries one recommendation item bound by Gson: a book's cover, title, description, author and
 * counts, a message with its own type and cover, and button and colour strings for display. Every
 * field is public and read directly.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class FavoriteTextChainRecommendBean {

    @SerializedName("type")
    public int type;
    /**
     * The key is bookid with no underscore, unlike book_cover and book_title, and the id is kept
     * as a String.
     */
    @SerializedName("bookid")
    public String bookid;
    @SerializedName("book_cover")
    public String bookCover;
    @SerializedName("book_title")
    public String bookTitle;
    @SerializedName("book_read_num")
    public int bookReadNum;
    @SerializedName("desc")
    public String desc;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("rank")
    public String rank;
    @SerializedName("percent")
    public int percent;
    @SerializedName("interval")
    public int interval;
    @SerializedName("msg")
    public String msg;
    @SerializedName("msg_type")
    public String msgType;
    @SerializedName("msg_cover")
    public String msgCover;
    /**
     * Colour values stay raw strings; nothing here parses them.
     */
    @SerializedName("button_bg_color")
    public String buttonBgColor;
    @SerializedName("font_color")
    public String fontColor;
    @SerializedName("button_font_color")
    public String buttonFontColor;
    @SerializedName("ac_id")
    public String acId;
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("word_count")
    public int wordCount;
    @SerializedName("book_desc")
    public String bookDesc;
    /**
     * authorName and author are bound from two separate keys, author_name and author.
     */
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("author")
    public String author;
    @SerializedName("subType")
    public String subType;
    @SerializedName("title")
    public String title;
}
