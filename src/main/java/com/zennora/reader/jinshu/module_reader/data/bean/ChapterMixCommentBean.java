package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * A chapter's comments at a glance: its first chapter comments (chapter_comment_offset where the
 * next page starts, chapter_comment_count in all) and its first commented paragraphs
 * (section_comment_count paragraphs in all).
 */
public class ChapterMixCommentBean {
    public int chapter_comment_count;
    public int chapter_comment_offset;
    public List<BookCommentItemBean> chapter_comment_list;
    public int section_comment_count;
    public List<ParagraphCommentBean> section_comment_list;
}
