/*
 * Fetches an ad image for ImageWorker, which calls processBitmap off the main thread on a cache
 * miss. The body is read whole into memory and decoded for its bounds, then decoded again with a
 * power-of-two sample size when imageSize is positive. Any failure returns null, which ImageCache
 * does not store.
 */
package com.zennora.reader.jinshu.module_ad.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads ad images over HTTP and decodes them, scaled down to fit the given size (0: as is).
 */
public class ImageResizer extends ImageWorker {
    private final int imageSize;

    public ImageResizer(Context context, int imageSize) {
        super(context);
        this.imageSize = imageSize;
    }

    @Override
    protected Bitmap processBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                data = out.toByteArray();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (imageSize > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                // Doubles the sample while both sides would stay at least imageSize: 1000x800 with
                // imageSize 200 gives 4 (250x200), since 8 would leave 125. A failed bounds decode
                // sets outWidth to -1, which keeps the sample at 1.
                while (options.outWidth / (sample * 2) >= imageSize && options.outHeight / (sample * 2) >= imageSize) {
                    sample *= 2;
                }
                // A fresh Options clears inJustDecodeBounds, so the second decode returns pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
