package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a friends list: its users, the cursor of the next page and whether there is one (1).
 */
public class FriendBean {

    private List<UserFanItem> items;
    @SerializedName("last_id")
    private long lastId;
    @SerializedName("has_more")
    private int hasMore;

    public List<UserFanItem> getItems() {
        return items;
    }

    public long getLastId() {
        return lastId;
    }

    public int getHasMore() {
        return hasMore;
    }

    /** A user on the list: id, name, avatar, whether an author, and the follow between them and the user. */
    public static class UserFanItem {
        private long id;
        private String nickname;
        private String avatar;
        @SerializedName("is_author")
        private boolean author;
        @SerializedName("user_follow")
        private UserFollow userFollow;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isAuthor() {
            return author;
        }

        public UserFollow getUserFollow() {
            return userFollow;
        }
    }

    /** Whether they follow the user (is_fans 1) and the user follows them (is_follow 1). */
    public static class UserFollow {
        @SerializedName("is_fans")
        private int fans;
        @SerializedName("is_follow")
        private int follow;

        public int isFans() {
            return fans;
        }

        public int isFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
