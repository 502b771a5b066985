package com.zennora.reader.jinshu.module_novel.database.entities;

import a4.c_2;

import java.util.List;

public class RecommentCustomBookParentBean {

    /**
     * Stays null until assigned, so check it before iterating.
     */
    @c_2("list")
    public List<RecommendedCustomBookBean> mList;
}
