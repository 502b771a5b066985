package com.zennora.reader.jinshu.module_reader.utils;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Saves a paint's text settings before a one-off draw changes them, and puts them back.
 */
public final class PaintUtils {
    private PaintUtils() {
    }

    /** The settings a page's draws change on a shared paint. */
    public static final class PaintConfig {
        public int color;
        public float textSize;
        public Typeface typeface;
        public Paint.Style style;
        public Paint.Align align;
        public boolean fakeBold;
    }

    public static PaintConfig saveConfig(Paint paint) {
        PaintConfig config = new PaintConfig();
        config.color = paint.getColor();
        config.textSize = paint.getTextSize();
        config.typeface = paint.getTypeface();
        config.style = paint.getStyle();
        config.align = paint.getTextAlign();
        config.fakeBold = paint.isFakeBoldText();
        return config;
    }

    public static void restoreConfig(Paint paint, PaintConfig config) {
        paint.setColor(config.color);
        paint.setTextSize(config.textSize);
        paint.setTypeface(config.typeface);
        paint.setStyle(config.style);
        paint.setTextAlign(config.align);
        paint.setFakeBoldText(config.fakeBold);
    }
}
