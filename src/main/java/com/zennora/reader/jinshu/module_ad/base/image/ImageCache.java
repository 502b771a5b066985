package com.zennora.reader.jinshu.module_ad.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Memory cache of ad images, sized as a share of the app's memory, with the disk folder the
 * downloads go to.
 */
public class ImageCache {

    /** Where and how big the cache is. */
    public static class ImageCacheParams {
        public final File diskCacheDir;
        public int memCacheSize = 5 * 1024;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
        }

        /** Memory cache size as a share (0.01 - 0.8) of the app's maximum memory, in KB. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    private final ImageCacheParams params;
    private final LruCache<String, Bitmap> memoryCache;

    public ImageCache(ImageCacheParams params) {
        this.params = params;
        this.memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public File getDiskCacheDir() {
        return params.diskCacheDir;
    }

    public Bitmap getBitmapFromMemCache(String url) {
        return url == null ? null : memoryCache.get(url);
    }

    public void addBitmapToCache(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }
}
