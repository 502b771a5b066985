package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One short video of a recommended content item (the "list" entries of its video part). The
 * fields the players read come with the player screens.
 */
public class ShortVideoBean {

    @SerializedName("url")
    public String url;

    @SerializedName("image_url")
    public String imageUrl;

    /** What the short video player plays. */
    public BaseMediaPlayInfo toBaseMediaPlayInfo() {
        return new BaseMediaPlayInfo(url, imageUrl);
    }
}
