package com.zennora.reader.jinshu.module_search.data;

/**
 * One entry of a search rank: its title, its place badge (1-3 for the top three, 0 for none) and the
 * rank it belongs to.
 */
public class SearchRankItemBean {
    private final String title;
    private final int place;
    private final int rankId;

    public SearchRankItemBean(String title, int place, int rankId) {
        this.title = title;
        this.place = place;
        this.rankId = rankId;
    }

    public String getTitle() {
        return title;
    }

    public int getPlace() {
        return place;
    }
}
