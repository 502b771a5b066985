package com.zennora.reader.jinshu.module_reader.data.bean;

/** The writer of a comment or the user a reply answers. */
public class BookCommentAuthorBean {
    private String id;
    private String nickname;
    private String avatar;
    private boolean is_me;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isIs_me() {
        return is_me;
    }
}
