/*
 * Holds one comment as read from the list and detail calls, together with its replies, the book
 * and chapter it was written on, and its section. After loading, only the like state, the replies
 * and their count, the section and the row's expanded flag can change.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.ArrayList;

/**
 * A comment: its text, writer, likes and replies (children, children_num of them on the server);
 * openContent is the list row's expanded state, kept on the page only.
 */
public class BookCommentItemBean {
    private String id;
    private String content;
    private BookCommentAuthorBean author;
    private int like_num;
    private int is_like;
    /**
     * children holds the replies that came with the comment, and children_num holds the server's
     * count. The two are separate fields.
     */
    private ArrayList<BookCommendChildrenBean> children;
    private int children_num;
    private boolean is_shield;
    private int comment_type;
    private String create_time;
    private String city;
    private BookChapterBean book_chapter;
    /**
     * section is public and also has a getter, so code can read or replace it directly.
     */
    public SectionBean section;
    private boolean is_hot;
    /**
     * This field is transient, so Java serialization of the bean leaves it out, and it starts
     * false on every newly created bean.
     */
    private transient boolean openContent;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public BookCommentAuthorBean getAuthor() {
        return author;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this bean's replies in place.
     */
    public ArrayList<BookCommendChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<BookCommendChildrenBean> children) {
        this.children = children;
    }

    public int getChildren_num() {
        return children_num;
    }

    public boolean isIs_shield() {
        return is_shield;
    }

    public boolean isOpenContent() {
        return openContent;
    }

    public void setOpenContent(boolean openContent) {
        this.openContent = openContent;
    }

    /**
     * children and children_num are set separately and nothing here keeps them in step, so after
     * adding a reply the caller must update both.
     */
    public void setChildren_num(int children_num) {
        this.children_num = children_num;
    }

    public int getComment_type() {
        return comment_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCity() {
        return city;
    }

    public BookChapterBean getBook_chapter() {
        return book_chapter;
    }

    public SectionBean getSection() {
        return section;
    }

    /** A hot comment: the lists keep these on top. */
    public boolean isIs_hot() {
        return is_hot;
    }
}
