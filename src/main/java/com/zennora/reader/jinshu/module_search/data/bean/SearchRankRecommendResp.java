package com.zennora.reader.jinshu.module_search.data.bean;

import java.util.List;

/**
 * A rank card under the search box: its title and the books, videos or tags it lists, as item_type
 * ("book", "video", "tag") says.
 */
public class SearchRankRecommendResp {
    private String item_type;
    private String title;
    private List<SearchRecommendBookBean> book;
    private List<SearchRecommendVideoBean> video;
    private List<SearchRecommendTagBean> tag;

    public String getItem_type() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

    public List<SearchRecommendBookBean> getBook() {
        return book;
    }

    public List<SearchRecommendVideoBean> getVideo() {
        return video;
    }

    public List<SearchRecommendTagBean> getTag() {
        return tag;
    }
}
