package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/** A page of a chapter's commented paragraphs and how many paragraphs have comments in all. */
public class ParagraphCommentResultBean {
    public List<ParagraphCommentBean> list;
    public int total;
}
