/*
 * Holds one image's pixel width and height and its url. toString returns only the url, so logging
 * or joining an image into a string shows just its address.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * One image of an ad's material.
 */
public class AdImage {
    private final int width;
    private final int height;
    private final String url;

    public AdImage(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
