package com.zennora.reader.jinshu.module_search.data.bean;

import java.util.List;

/**
 * A search answer: the matches (list), related words, and the books recommended when nothing
 * matched.
 */
public class SearchResultData {
    public List<ListBean> list;
    public List<AssociateDataBean.RelatedBean> related_list;
    public List<ListBean> recommend;
    public boolean has_more;

    /** One match: a book (novel, audio, comic) in book_detail or a video collection. */
    public static class ListBean {
        public int item_type;
        public BookDetail book_detail;
        public Collection collection;
    }

    public static class BookDetail {
        public int book_id;
        public String name;
        public String title;
        public String author_name;
        public String description;
        public String cover;
    }

    public static class Collection {
        public long collection_id;
        public int provider_id;
        public String title;
        public String cover;
        public String short_description;
    }
}
