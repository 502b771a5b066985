package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * Unread message counts: likes and replies.
 */
public class UnReadBean {
    public int code;
    public int like;
    public int reply;
}
