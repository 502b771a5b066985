package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/** One page of a book's comments and how many it has in all. */
public class BookCommentListBean {
    private int total;
    private List<BookCommentItemBean> list;

    public int getTotal() {
        return total;
    }

    public List<BookCommentItemBean> getList() {
        return list;
    }
}
