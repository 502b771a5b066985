/*
 * Gives the ad module one shared image loader: an ImageResizer with an ImageCache in the
 * "template_image" directory, built once per instance and reached through get(). Callers either
 * block on a worker thread for a Bitmap, or hand the work to AdThreadPoolUtil and get the result
 * through a listener or a target ImageView.
 */
package com.zennora.reader.jinshu.module_ad.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.utils.AdThreadPoolUtil;
import com.zennora.reader.jinshu.module_ad.utils.Singleton;

import java.util.ArrayList;

public class ImageLoaderHelper {

    private final ImageResizer sImageFetcher;

    private static final String IMAGE_CACHE_DIR = "template_image";

    /**
     * Singleton calls create() to build the shared instance, and get() returns it; the public
     * constructor can still make separate loaders.
     */
    private static final Singleton<ImageLoaderHelper> imageLoaderHelperSingleton = new Singleton<ImageLoaderHelper>() {
        @Override
        public ImageLoaderHelper create() {
            return new ImageLoaderHelper();
        }
    };

    public static ImageLoaderHelper get() {
        return imageLoaderHelperSingleton.get();
    }

    public ImageLoaderHelper() {
        ImageCache imageCache;
        // getDisplayImageCacheOptions calls getApplicationContext() on this value, so LianAdSdk's
        // application must be set before the first instance is built.
        imageCache = getDisplayImageCacheOptions(LianAdSdk.getApplication());
        sImageFetcher = new ImageResizer(LianAdSdk.getApplication(), 0);
        sImageFetcher.addImageCache(imageCache);
    }

    private ImageCache getDisplayImageCacheOptions(Context context) {
        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams(context.getApplicationContext(), IMAGE_CACHE_DIR);
        cacheParams.setMemCacheSizePercent(0.25f);
        return new ImageCache(cacheParams);
    }

    // Loads every URL in the background; reports success only if all of them loaded.
    public void loadBitmap(final ArrayList<String> cacheUrls, final ImageDownloadListener imageDownloadListener) {
        AdThreadPoolUtil.execute(() -> {
            boolean allCompleted = true;
            // An empty list never enters the loop and is reported as a success; the first null
            // result ends the loop, so later URLs are not tried.
            for (String url : cacheUrls) {
                if (loadBitmapByUrl(url) == null) {
                    allCompleted = false;
                    break;
                }
            }
            if (allCompleted) {
                // Both callbacks run on the pool thread, not the main thread.
                imageDownloadListener.onDownloadSuccess(cacheUrls);
            } else {
                imageDownloadListener.onDownloadFail();
            }
        });
    }

    @WorkerThread
    public Bitmap loadBitmapByUrl(String url) {
        if (sImageFetcher == null) {
            return null;
        }
        return sImageFetcher.loadImageSync(url);
    }

    public void loadImage(String url, ImageView imageView) {
        // This clears any placeholder, so the view shows nothing while the image loads.
        sImageFetcher.setLoadingImage(null);
        sImageFetcher.displayImage(url, imageView, null);
    }

    @WorkerThread
    public void loadImageAsync(final String url) {
        AdThreadPoolUtil.execute(() -> {
            if (sImageFetcher == null) {
                return;
            }
            sImageFetcher.loadImageAsync(url);
        });
    }

    @WorkerThread
    public void loadBitmapByUrl(String url, ImageWorker.OnImageLoadedListener imageLoadedListener) {
        if (sImageFetcher == null) {
            return;
        }
        Bitmap bitmap = sImageFetcher.loadImageSync(url);
        // The second argument is always true, even when loadImageSync returned null.
        imageLoadedListener.onImageLoaded(bitmap, true);
    }

}
