package com.zennora.reader.jinshu.module_mine.constants;

/**
 * What the user just did to someone on a friends list: followed or unfollowed them.
 */
public enum FriendActiveState {
    ACTIVE_FOLLOW,
    ACTIVE_UNFOLLOW
}
