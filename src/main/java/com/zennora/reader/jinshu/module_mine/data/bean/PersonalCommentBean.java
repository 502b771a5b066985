package com.zennora.reader.jinshu.module_mine.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BookCommentBean;

import java.util.List;

/**
 * One page of a user's comments in the personal center: the rows and how many there are in all.
 */
public class PersonalCommentBean {
    public List<BookCommentBean> list;
    public int total;
}
