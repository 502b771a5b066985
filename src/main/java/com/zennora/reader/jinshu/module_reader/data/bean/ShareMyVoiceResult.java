package com.zennora.reader.jinshu.module_reader.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A voice shared for one book (v3/voice/sharemyvoice): the share code (im) that opens it, and the
 * link and title a share carries.
 */
public class ShareMyVoiceResult {

    @SerializedName("im")
    private String im;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("share_title")
    private String shareTitle;

    public String getIm() {
        return im;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }
}
