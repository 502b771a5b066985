package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/** A page of the replies under a comment and how many it has in all. */
public class BookCommentReplyListBean {
    private int total;
    private List<BookCommendChildrenBean> list;

    public int getTotal() {
        return total;
    }

    public List<BookCommendChildrenBean> getList() {
        return list;
    }
}
