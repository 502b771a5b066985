package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * Books recommended at the end of a chapter or of the book.
 */
public class ChapterEndRecommendBean {
    public List<Object> list;
}
