package com.zennora.reader.jinshu.module_novel.data.bean;

import java.util.List;

/**
 * A page of the server shelf (v3/shelf).
 */
public class NovelBookShelfParentBean {
    public List<NovelBookShelfBean> list;
}
