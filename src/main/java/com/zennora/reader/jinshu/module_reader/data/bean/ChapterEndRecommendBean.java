package com.zennora.reader.jinshu.module_reader.data.bean;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.util.List;

/**
 * Books recommended at the end of a chapter or of the book.
 */
public class ChapterEndRecommendBean {
    public List<BookDetailEntity> list;

    public List<BookDetailEntity> getList() {
        return list;
    }
}
