/*
 * Holds one comment as received: the chapter it belongs to, a text section, its author, like and
 * reply counts, its text and time, and an optional gift reward.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class BookCommentBean {
    public BookChapterBean book_chapter;
    public SectionBean section;
    public int comment_type;
    /**
     * is_like is an int flag and like_num is a separate count, so changing one leaves the other as
     * it was.
     */
    public int is_like;
    public int like_num;
    public String id;
    public AuthorBean author;
    public int children_num;
    public String content;
    public String create_time;
    public RewardBean reward;
    /** Kept on the item so a recycled row shows the comment expanded as it was left. */
    public boolean isOpenContent;

    public static class AuthorBean {
        public boolean is_me;
        public String avatar;
        public String nickname;
        public int vipLevel;
    }

    public static class BookChapterBean {
        public int chapter_id;
        public int book_id;
        public String chapter_name;
        public String book_name;
        public String book_cover;
        public String author_name;
        /**
         * Tags reuse MineReaderSummaryBean.TagBean, so each tag carries only tag_name.
         */
        public List<MineReaderSummaryBean.TagBean> tags;
    }

    public static class SectionBean {
        /**
         * Both positions are strings, so any arithmetic on them needs parsing first.
         */
        public String pos_start;
        public String pos_end;
        public String section;
    }

    public static class RewardBean {
        public String gift_name;
        public String gift_cover;
        public int gift_num;
    }
}
