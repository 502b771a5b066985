package com.zennora.reader.jinshu.module_reader.view.reader.config;

import android.graphics.Paint;

/**
 * Paints the pages share: the page bitmap copy, the text-selection fill and the note marks
 * (an underline bar or a highlight fill in a colour).
 */
public class ReaderDrawHelper {
    private static final ReaderDrawHelper INSTANCE = new ReaderDrawHelper();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static ReaderDrawHelper getInstance() {
        return INSTANCE;
    }

    private ReaderDrawHelper() {
        selectPaint.setColor(0x5533A1FF);
        selectPaint.setStyle(Paint.Style.FILL);
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }

    public Paint getSelectPaint() {
        return selectPaint;
    }

    /** An underline is the colour itself; a highlight is the colour at a fifth of its alpha. */
    public Paint getMarkPaint(int color, boolean underline) {
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(underline ? color : (color & 0x00FFFFFF) | (((color >>> 24) / 5) << 24));
        return markPaint;
    }
}
