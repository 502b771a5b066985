/*
 * Holds one reply as read from the comment calls. Its like state can be changed afterward through
 * setIs_like and setLike_num, and every other field is read-only through its getter.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** A reply under a comment; reply_user and reply_comment_id name the reply it answers, if any. */
public class BookCommendChildrenBean {
    private String id;
    private String content;
    private BookCommentAuthorBean author;
    private BookCommentAuthorBean reply_user;
    private String reply_comment_id;
    /**
     * is_shield is a boolean while is_like is an int, so the two flags are tested in different
     * ways.
     */
    private boolean is_shield;
    private int is_like;
    private int like_num;
    private String parent_id;
    private String reply_comment_content;
    private int reply_num;
    private int comment_type;
    private String create_time;
    private String city;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public BookCommentAuthorBean getAuthor() {
        return author;
    }

    public BookCommentAuthorBean getReply_user() {
        return reply_user;
    }

    public String getReply_comment_id() {
        return reply_comment_id;
    }

    public boolean isIs_shield() {
        return is_shield;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * Only two setters exist. A caller changing the like state must update is_like and like_num
     * together, because nothing in this class ties them to each other.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getReply_comment_content() {
        return reply_comment_content;
    }

    public int getReply_num() {
        return reply_num;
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
}
