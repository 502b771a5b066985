package com.zennora.reader.jinshu.module_reader.data.bean;

/** A paragraph's comment count in the chapter's comment list: how many in all, how many loaded. */
public class CommentCount {
    public int totalCommentCount;
    public int offset;
}
