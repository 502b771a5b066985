/*
 * Holds an author's page: identity and profile text, four counts, the follow flag, and the
 * author's books as nested AuthorBookBean rows. AuthorSayListBean reuses AuthorBookBean for the
 * book a say speaks of. Only the four counts and the follow flag have setters, so they are the
 * only values a caller can change after the bean is filled. Identity, profile text and the book
 * list are read-only from outside.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import java.util.List;

/**
 * An author's page (v3/author/detail): who they are, their counts, whether the user follows them,
 * and their books.
 */
public class AuthorDetailBean {

    /**
     * A long, while the book ids in AuthorBookBean are ints.
     */
    private long author_id;
    private String nickname;
    private String avatar;
    private String intro;
    private int fans_num;
    private int follow_num;
    private int like_num;
    private int read_count;
    /**
     * setIs_follow changes only this flag; fans_num has its own setter and is not adjusted along
     * with it.
     */
    private boolean is_follow;
    private List<AuthorBookBean> books;

    public long getAuthor_id() {
        return author_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list show in the bean; it
     * is null when the list was never filled.
     */
    public List<AuthorBookBean> getBooks() {
        return books;
    }

    /** One of the author's books. */
    public static class AuthorBookBean {
        /**
         * An int id, narrower than the long author_id of the enclosing bean.
         */
        private int id;
        private String book_name;
        private String cover;
        private String description;

        public int getId() {
            return id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }
    }
}
