package com.zennora.reader.jinshu.module_search.data.bean;

/**
 * A tag on a rank card of the search page.
 */
public class SearchRecommendTagBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
