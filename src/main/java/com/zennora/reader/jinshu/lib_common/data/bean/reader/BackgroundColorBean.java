package com.zennora.reader.jinshu.lib_common.data.bean.reader;

import android.graphics.Bitmap;

public class BackgroundColorBean {
    public Bitmap bgBitmap;
    public int bgColor;

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    /** Frees the background image once a page has copied it. */
    public void recycle() {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
        bgBitmap = null;
    }
}
