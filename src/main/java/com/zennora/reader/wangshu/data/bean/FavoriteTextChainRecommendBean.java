package com.zennora.reader.wangshu.data.bean;

import json.JsonName;

public class FavoriteTextChainRecommendBean {

    @JsonName("type")
    public int type;
    /**
     * The key is bookid with no underscore, and its value is held as a String.
     */
    @JsonName("bookid")
    public String bookid;
    @JsonName("book_cover")
    public String bookCover;
    @JsonName("book_title")
    public String bookTitle;
    @JsonName("book_read_num")
    public int bookReadNum;
    @JsonName("desc")
    public String desc;
    @JsonName("subtitle")
    public String subtitle;
    @JsonName("link_url")
    public String linkUrl;
    @JsonName("button_text")
    public String buttonText;
    /**
     * rank is a String here, while percent, interval and wordCount are ints.
     */
    @JsonName("rank")
    public String rank;
    @JsonName("percent")
    public int percent;
    @JsonName("interval")
    public int interval;
    @JsonName("msg")
    public String msg;
    @JsonName("msg_type")
    public String msgType;
    @JsonName("msg_cover")
    public String msgCover;
    @JsonName("button_bg_color")
    public String buttonBgColor;
    @JsonName("font_color")
    public String fontColor;
    @JsonName("button_font_color")
    public String buttonFontColor;
    @JsonName("ac_id")
    public String acId;
    @JsonName("bg_color")
    public String bgColor;
    @JsonName("word_count")
    public int wordCount;
    @JsonName("book_desc")
    public String bookDesc;
    @JsonName("author_name")
    public String authorName;
    @JsonName("author")
    public String author;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so keep the spelling exact.
     */
    @JsonName("subType")
    public String subType;
    @JsonName("title")
    public String title;
}
