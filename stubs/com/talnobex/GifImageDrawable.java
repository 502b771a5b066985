// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// a GIF image: its bytes and first frame. The SDK's frame decoder can't be had, so the first
// frame is what it draws; stop and the frame loader only end the (never started) playback.
package com.talnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class GifImageDrawable extends Drawable {
    public final State state;
    public final FrameLoader frameLoader = new FrameLoader();
    public boolean recycled;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifImageDrawable(byte[] data, Bitmap firstFrame, BitmapPool bitmapPool) {
        this.state = new State(data, firstFrame, bitmapPool);
    }

    public void stop() {
        frameLoader.running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled && state.firstFrame != null) {
            canvas.drawBitmap(state.firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class State {
        public final byte[] data;
        public final Bitmap firstFrame;
        public final BitmapPool bitmapPool;

        State(byte[] data, Bitmap firstFrame, BitmapPool bitmapPool) {
            this.data = data;
            this.firstFrame = firstFrame;
            this.bitmapPool = bitmapPool;
        }
    }

    public static final class FrameLoader {
        public boolean running;

        public void clear() {
            running = false;
        }
    }

    /** Bitmaps given back for reuse. */
    public static final class BitmapPool {
        private final List<Bitmap> bitmaps = new ArrayList<>();

        public synchronized void put(Bitmap bitmap) {
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
    }
}
