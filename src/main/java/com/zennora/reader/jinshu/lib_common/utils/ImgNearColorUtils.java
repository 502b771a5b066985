package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Picks, of the given colour resources, the one nearest (in RGB) to an image's average colour.
 */
public class ImgNearColorUtils {

    public interface OnNearestColorListener {
        void onNearestColor(int colorRes);
    }

    public void findNearestColor(Context context, String imageUrl, int[] colorRes, OnNearestColorListener listener) {
        if (context == null || colorRes == null || colorRes.length == 0 || listener == null) {
            return;
        }
        Glide.with(context).asBitmap().load(imageUrl).override(32, 32).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                listener.onNearestColor(nearest(context, averageColor(bitmap), colorRes));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    static int averageColor(Bitmap bitmap) {
        long r = 0;
        long g = 0;
        long b = 0;
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                r += Color.red(pixel);
                g += Color.green(pixel);
                b += Color.blue(pixel);
                count++;
            }
        }
        if (count == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
    }

    static int nearest(Context context, int color, int[] colorRes) {
        int best = colorRes[0];
        long bestDistance = Long.MAX_VALUE;
        for (int res : colorRes) {
            int candidate = ContextCompat.getColor(context, res);
            long dr = Color.red(candidate) - Color.red(color);
            long dg = Color.green(candidate) - Color.green(color);
            long db = Color.blue(candidate) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = res;
            }
        }
        return best;
    }
}
