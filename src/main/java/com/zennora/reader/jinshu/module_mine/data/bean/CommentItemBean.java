package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * A comment as the message list opens it: its id, type and the book chapter it is on.
 */
public class CommentItemBean {

    private String id;
    private int comment_type;
    private ChapterBean book_chapter;

    public String getId() {
        return id;
    }

    public int getComment_type() {
        return comment_type;
    }

    public ChapterBean getBook_chapter() {
        return book_chapter;
    }

    /** The book and chapter of the comment. */
    public static class ChapterBean {
        private int book_id;

        public int getBook_id() {
            return book_id;
        }
    }
}
