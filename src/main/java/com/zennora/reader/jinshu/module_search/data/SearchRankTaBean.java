package com.zennora.reader.jinshu.module_search.data;

/**
 * A tab of the search ranks: the rank's id and name.
 */
public class SearchRankTaBean {
    private int tagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
