/*
 * Draws only the new page on every frame, and its tiny duration makes the scroller end the turn
 * almost at once.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.List;

/** No animation: the new page shows at once. */
public class NoneAnimation extends AnimationProvider {
    public NoneAnimation(Bitmap currBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(currBitmap, nextBitmap, width, height, view);
        // startAnimation scales this by distance and floors it at 1, so every turn lasts 1ms.
        animationDurationTime = 1;
    }

    @Override
    public void drawMove(Canvas canvas, List<ReaderCoverControl> coverControls) {
        drawStatic(canvas);
    }
}
