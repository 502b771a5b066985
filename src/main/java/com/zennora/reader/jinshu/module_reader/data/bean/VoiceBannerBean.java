package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The banner offering a voice for listening.
 */
public class VoiceBannerBean {
    public String title;
    public String image;
    public String deeplink;
}
