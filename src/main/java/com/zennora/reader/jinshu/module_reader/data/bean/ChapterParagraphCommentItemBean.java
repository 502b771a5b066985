package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A row of the chapter comment list's paragraph part: a paragraph's head (its text), one of its
 * comments, or its foot (more comments of the paragraph); rows of one paragraph share its count.
 */
public class ChapterParagraphCommentItemBean {
    public static final int ITEM_TYPE_HEAD = 1;
    public static final int ITEM_TYPE_COMMENT = 2;
    public static final int ITEM_TYPE_FOOT_MORE = 3;

    public int itemType;
    public BookCommentItemBean data;
    public SectionBean section;
    public CommentCount commentCount;
}
