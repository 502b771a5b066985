package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * The heading above the book-mall feed, with the page it reports under.
 */
public class NewRankFeedHeaderBean {
    public String headerText;
    public String pageCode;
}
