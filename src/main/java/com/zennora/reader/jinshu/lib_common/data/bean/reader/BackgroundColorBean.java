package com.zennora.reader.jinshu.lib_common.data.bean.reader;

public class BackgroundColorBean {
    public BgBitmapBean bgBitmap;
    public int bgColor;

    public BgBitmapBean getBgBitmap() {
        return bgBitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    public static class BgBitmapBean {
        public boolean recycled;

        public boolean isRecycled() {
            return recycled;
        }
    }
}
