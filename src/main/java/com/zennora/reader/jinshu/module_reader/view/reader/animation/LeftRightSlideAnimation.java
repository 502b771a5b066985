/*
 * Reuses the cover turn's moving-edge position but draws both bitmaps side by side, the second one
 * full width to the right of the first, so neither page stays still during the turn.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.List;

/** Slide turn: both pages move together, the new one following the page being left. */
public class LeftRightSlideAnimation extends LeftRightCoverAnimation {
    public LeftRightSlideAnimation(Bitmap currBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(currBitmap, nextBitmap, width, height, view);
    }

    @Override
    public void drawMove(Canvas canvas, List<ReaderCoverControl> coverControls) {
        int left = movingLeft();
        if (direction == Direction.next) {
            // Forward: with left at -300 on a 1080px view, the page being left starts at -300 and
            // the new page at 780, right after it.
            canvas.drawBitmap(currBitmap, left, 0, null);
            canvas.drawBitmap(nextBitmap, left + viewWidth, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, left, 0, null);
            canvas.drawBitmap(currBitmap, left + viewWidth, 0, null);
        }
        // The rects are set as in the cover turn, so the controls get the same geometry for both
        // animations.
        srcRect.set(-left, 0, viewWidth, viewHeight);
        destRect.set(0, 0, viewWidth + left, viewHeight);
        for (ReaderCoverControl control : coverControls) {
            control.onTranslationDraw(currBitmap, nextBitmap, srcRect, destRect, direction);
        }
    }
}
