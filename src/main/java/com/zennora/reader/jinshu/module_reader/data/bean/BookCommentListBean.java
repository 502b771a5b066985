package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * One page of a book's comments and how many it has in all; for a paragraph, also its likes and
 * whether the user liked it.
 */
public class BookCommentListBean {
    private int total;
    private List<BookCommentItemBean> list;
    private int like_count;
    private boolean is_like;
    /** The paragraph row these comments go after, kept on the page only. */
    public transient int insertPos;

    public int getTotal() {
        return total;
    }

    public List<BookCommentItemBean> getList() {
        return list;
    }

    public int getLike_count() {
        return like_count;
    }

    public boolean isIs_like() {
        return is_like;
    }
}
