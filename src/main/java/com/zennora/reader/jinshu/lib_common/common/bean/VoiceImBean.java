package com.zennora.reader.jinshu.lib_common.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What a voice share code (im) opens: the book, the voice type, and whether the voice is the
 * user's own (1).
 */
public class VoiceImBean {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("voice_type")
    public String voiceType;
    @SerializedName("is_self")
    public int isSelf;
}
