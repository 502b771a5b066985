package com.zennora.reader.jinshu.module_search.data;

import com.zennora.reader.jinshu.module_search.data.bean.SearchType;

/**
 * A tab of the search results: its title and the type its page searches.
 */
public class SearchResultTabBean {
    private final String title;
    private final SearchType searchType;

    public SearchResultTabBean(String title, SearchType searchType) {
        this.title = title;
        this.searchType = searchType;
    }

    public String getTitle() {
        return title;
    }

    public SearchType getSearchType() {
        return searchType;
    }
}
