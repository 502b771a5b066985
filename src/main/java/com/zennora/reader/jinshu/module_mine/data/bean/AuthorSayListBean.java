package com.zennora.reader.jinshu.module_mine.data.bean;

import java.util.List;

/**
 * A page of an author's says (v3/author/says) and how many they have in all.
 */
public class AuthorSayListBean {

    private int total;
    private List<AuthorSayBean> list;

    public int getTotal() {
        return total;
    }

    public List<AuthorSayBean> getList() {
        return list;
    }

    /** A say: its text, its likes (is_liked 1 when the user likes it) and the book it speaks of. */
    public static class AuthorSayBean {
        private int id;
        private String content;
        private int like_num;
        private int is_liked;
        private AuthorDetailBean.AuthorBookBean book;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public AuthorDetailBean.AuthorBookBean getBook() {
            return book;
        }
    }
}
