package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.List;

/**
 * Cover turn: going forward the page being left slides off to the left over the new one; going
 * back the new page slides in from the left over the page being left.
 */
public class LeftRightCoverAnimation extends AnimationProvider {
    protected final Rect srcRect = new Rect();
    protected final Rect destRect = new Rect();

    public LeftRightCoverAnimation(Bitmap currBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(currBitmap, nextBitmap, width, height, view);
    }

    /** Left edge of the moving page. */
    protected int movingLeft() {
        float dx = offset();
        if (direction == Direction.next) {
            return (int) Math.max(-viewWidth, Math.min(0, dx));
        }
        return (int) Math.max(-viewWidth, Math.min(0, dx - viewWidth));
    }

    @Override
    public void drawMove(Canvas canvas, List<ReaderCoverControl> coverControls) {
        int left = movingLeft();
        Bitmap moving = direction == Direction.next ? currBitmap : nextBitmap;
        Bitmap under = direction == Direction.next ? nextBitmap : currBitmap;
        canvas.drawBitmap(under, 0, 0, null);
        srcRect.set(-left, 0, viewWidth, viewHeight);
        destRect.set(0, 0, viewWidth + left, viewHeight);
        canvas.drawBitmap(moving, srcRect, destRect, null);
        for (ReaderCoverControl control : coverControls) {
            control.onTranslationDraw(currBitmap, nextBitmap, srcRect, destRect, direction);
        }
    }
}
