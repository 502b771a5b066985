package com.zennora.reader.jinshu.lib_common.utils;

/**
 * Unread message counts of this session, set from the unread answer and cleared when a message
 * list is opened.
 */
public class MessageUtil {

    public static int likeCount;
    public static int replyCount;
    public static int likeUnreadCount;
    public static int followUnreadCount;
    public static int replyUnreadCount;

    public static int getUnreadCount() {
        return Math.max(0, likeCount) + Math.max(0, replyCount) + Math.max(0, likeUnreadCount)
                + Math.max(0, followUnreadCount) + Math.max(0, replyUnreadCount);
    }

    /**
     * The count as shown on the badge: above 99 it reads "99+".
     */
    public static String getUnreadCountText() {
        int count = getUnreadCount();
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
