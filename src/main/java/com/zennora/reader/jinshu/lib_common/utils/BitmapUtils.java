/*
 * Saves and loads bitmaps as key + ".png" files in a bitmaps folder under the cache directory.
 * fileOf builds the path and creates the folder when it is missing, for both saving and loading.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps kept as PNG files under the cache directory by key (the widgets' book covers).
 */
public class BitmapUtils {

    private static File fileOf(String key) {
        File dir = new File(Utils.getContext().getCacheDir(), "bitmaps");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key + ".png");
    }

    public static Bitmap getBitmap(String key) {
        File file = fileOf(key);
        // A missing file gives null without any decode attempt.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static boolean saveBitmap(String key, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            // PNG ignores the quality value of 100, so the save is lossless. The result is
            // compress's own success flag, and an IOException from opening or closing the stream
            // gives false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
