package com.zennora.reader.jinshu.module_ad.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zennora.reader.jinshu.module_ad.utils.AdThreadPoolUtil;

/**
 * Loads ad images by URL through the memory cache, off the main thread, and puts them into image
 * views (a loading image meanwhile).
 */
public abstract class ImageWorker {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap, boolean success);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    private ImageCache imageCache;
    private Drawable loadingImage;

    protected ImageWorker(Context context) {
        this.context = context;
    }

    public void addImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public void setLoadingImage(Drawable loadingImage) {
        this.loadingImage = loadingImage;
    }

    /** Fetches the image itself; null when it cannot be had. */
    protected abstract Bitmap processBitmap(String url);

    /** The image from the cache or fetched; call off the main thread. */
    public Bitmap loadImageSync(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap bitmap = imageCache == null ? null : imageCache.getBitmapFromMemCache(url);
        if (bitmap == null) {
            bitmap = processBitmap(url);
            if (imageCache != null) {
                imageCache.addBitmapToCache(url, bitmap);
            }
        }
        return bitmap;
    }

    /** Fetches the image into the cache. */
    public void loadImageAsync(String url) {
        AdThreadPoolUtil.execute(() -> loadImageSync(url));
    }

    /** Shows the image in the view once loaded; the listener (may be null) hears the outcome. */
    public void displayImage(String url, ImageView imageView, OnImageLoadedListener listener) {
        if (imageView == null) {
            return;
        }
        Bitmap cached = imageCache == null || url == null ? null : imageCache.getBitmapFromMemCache(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            if (listener != null) {
                listener.onImageLoaded(cached, true);
            }
            return;
        }
        imageView.setImageDrawable(loadingImage);
        imageView.setTag(url);
        AdThreadPoolUtil.execute(() -> {
            Bitmap bitmap = loadImageSync(url);
            MAIN.post(() -> {
                if (bitmap != null && url != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onImageLoaded(bitmap, bitmap != null);
                }
            });
        });
    }
}
