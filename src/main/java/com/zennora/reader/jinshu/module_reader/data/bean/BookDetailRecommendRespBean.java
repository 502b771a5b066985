package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * Books recommended on a book's detail page: the section's title and one batch of books.
 */
public class BookDetailRecommendRespBean {
    public String title;
    public List<BookDetailRecommendBean> list;

    public String getTitle() {
        return title;
    }

    public List<BookDetailRecommendBean> getList() {
        return list;
    }

    /** Whether the server sent a batch. */
    public boolean isOk() {
        return list != null;
    }
}
