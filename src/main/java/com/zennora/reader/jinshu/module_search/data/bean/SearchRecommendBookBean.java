package com.zennora.reader.jinshu.module_search.data.bean;

/**
 * A book on a rank card of the search page, with its report packs.
 */
public class SearchRecommendBookBean {
    private String id;
    private String name;
    private String upak;
    private String cpak;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUpak() {
        return upak;
    }

    public String getCpak() {
        return cpak;
    }
}
