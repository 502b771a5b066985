package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One message: who sent it, what it says, when, whether it was read (1), the comment it is about
 * (ext), and isLast set on the list's last row.
 */
public class MessageItemBean {

    public long id;
    public Sender sender;
    public String content;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("read_state")
    public int readState;
    public ExtBean ext;
    public int isLast;

    /** The reader who sent the message. */
    public static class Sender {
        public String id;
        public String nickname;
        public String avatar;
    }
}
