package com.zennora.reader.jinshu.module_search.data.bean;

import java.util.List;

/**
 * Suggestions for a typed keyword: a page of collected items (collect_more: more after them;
 * collect_count: all of them) and related words.
 */
public class AssociateDataBean {
    public List<SearchResultData.ListBean> collect_list;
    public boolean collect_more;
    public int collect_count;
    public List<RelatedBean> related_list;

    /** A related word and the search source (content type) it stands for. */
    public static class RelatedBean {
        public String related_word;
        public int related_type;
    }
}
