package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/** A paragraph of a chapter with its first comments and how many it has in all. */
public class ParagraphCommentBean {
    public SectionBean section;
    public int comment_count;
    public List<BookCommentItemBean> comment_list;
}
