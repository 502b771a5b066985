package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * The strip a page fades its last lines into (above a bought view or a banner): the page
 * background of that strip, transparent at its top and opaque at its bottom.
 */
public final class FadeBackground {
    private FadeBackground() {
    }

    public static Bitmap create(int top, int width, int height, int color, Bitmap background) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null && !background.isRecycled()) {
            canvas.drawBitmap(background, new Rect(0, top, width, top + height), new Rect(0, 0, width, height), null);
        } else {
            canvas.drawColor(color);
        }
        Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
        mask.setShader(new LinearGradient(0, 0, 0, height, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, 0, width, height, mask);
        return bitmap;
    }
}
