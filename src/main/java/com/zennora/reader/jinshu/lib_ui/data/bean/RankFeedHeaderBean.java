package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * The heading above the book-mall feed.
 */
public class RankFeedHeaderBean {
    public String headerText;
}
