// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// the memory a bitmap takes.
package com.talnobex;

import android.graphics.Bitmap;

public final class BitmapSizes {
    public static int byteSizeOf(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }
}
