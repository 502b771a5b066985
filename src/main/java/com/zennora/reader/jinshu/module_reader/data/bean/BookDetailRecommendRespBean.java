package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * Books recommended on a book's detail page.
 */
public class BookDetailRecommendRespBean {
    public List<Object> list;
}
