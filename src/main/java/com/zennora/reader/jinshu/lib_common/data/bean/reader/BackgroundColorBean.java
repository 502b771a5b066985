package com.zennora.reader.jinshu.lib_common.data.bean.reader;

import android.graphics.Bitmap;

/**
 * A reader background: a colour, and an image drawn over the page when the mode has one.
 */
public class BackgroundColorBean {
    public Bitmap bgBitmap;
    public int bgColor;

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Frees the image once the reader has copied it into its own page background.
     */
    public void recycle() {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
        bgBitmap = null;
    }
}
