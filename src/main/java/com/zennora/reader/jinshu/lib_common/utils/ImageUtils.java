package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide and sized image URLs.
 */
public class ImageUtils {

    public static String getResizedUrl(String url, int width, int height, int quality) {
        return new ImageUrlUtils(url).resize(width, height).quality(quality).build();
    }

    public static String getThumbnailUrl(String url, int width, int height, int quality) {
        return getResizedUrl(url, width, height, quality);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholderRes) {
        loadImage(context, url, imageView, placeholderRes);
    }
}
