package com.zennora.reader.jinshu.lib_common.data.bean;

public class BookCommentBean {
    public BookChapterBean book_chapter;
    public SectionBean section;
    public int comment_type;
    public int is_like;
    public int like_num;
    public String id;
    public AuthorBean author;
    public int children_num;

    public static class AuthorBean {
        public boolean is_me;
    }

    public static class BookChapterBean {
        public int chapter_id;
        public int book_id;
    }

    public static class SectionBean {
        public String pos_start;
        public String pos_end;
    }
}
