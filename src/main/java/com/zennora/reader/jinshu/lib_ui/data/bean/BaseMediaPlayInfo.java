package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * One stream for a media player: its address and the picture shown until it plays.
 */
public class BaseMediaPlayInfo {

    public final String url;
    public final String coverUrl;

    public BaseMediaPlayInfo(String url, String coverUrl) {
        this.url = url;
        this.coverUrl = coverUrl;
    }
}
