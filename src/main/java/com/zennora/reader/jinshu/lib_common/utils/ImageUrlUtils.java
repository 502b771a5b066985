package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

/**
 * Builds an image URL asking the image server for a size and quality: the parameters go into the
 * query as w, h, q and (for a crop) crop=1. A size of 0 leaves that side free.
 */
public class ImageUrlUtils {

    private final String url;
    private int width;
    private int height;
    private int quality;
    private boolean crop;

    public ImageUrlUtils(String url) {
        this.url = url;
    }

    public ImageUrlUtils resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.crop = false;
        return this;
    }

    public ImageUrlUtils setSize(int width, int height) {
        return resize(width, height);
    }

    public ImageUrlUtils withSize(int width, int height) {
        return resize(width, height);
    }

    public ImageUrlUtils scale(int width, int height) {
        return resize(width, height);
    }

    public ImageUrlUtils setCropSize(int width, int height) {
        resize(width, height);
        this.crop = true;
        return this;
    }

    public ImageUrlUtils resizeExact(int width, int height) {
        return setCropSize(width, height);
    }

    public ImageUrlUtils quality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageUrlUtils setQuality(int quality) {
        return quality(quality);
    }

    /**
     * The URL with the asked size and quality; an empty URL or one without any stays as it is.
     */
    public String getUrl() {
        return build();
    }

    public String build() {
        if (TextUtils.isEmpty(url) || (width <= 0 && height <= 0 && quality <= 0)) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? '&' : '?');
        boolean first = true;
        if (width > 0) {
            builder.append("w=").append(width);
            first = false;
        }
        if (height > 0) {
            builder.append(first ? "" : "&").append("h=").append(height);
            first = false;
        }
        if (quality > 0) {
            builder.append(first ? "" : "&").append("q=").append(quality);
            first = false;
        }
        if (crop) {
            builder.append(first ? "" : "&").append("crop=1");
        }
        return builder.toString();
    }
}
