package com.zennora.reader.jinshu.module_search.data;

/**
 * A hot search word.
 */
public class SearchHotWordBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
