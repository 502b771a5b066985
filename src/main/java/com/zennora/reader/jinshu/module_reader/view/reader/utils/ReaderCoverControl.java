package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;

/**
 * A view laid over the page (ad, chapter-end banner, recommendation) that follows the page while
 * it turns: ReadView hands each registered control the frame its animation draws.
 */
public interface ReaderCoverControl {
    /** A cover or slide turn: the page bitmaps and the part of the moving page now on screen. */
    void onTranslationDraw(Bitmap currPageBitmap, Bitmap nextPageBitmap, Rect srcRect, Rect destRect, AnimationProvider.Direction direction);

    /** A page curl: the curl's bezier points, shadows and clip path of this frame. */
    void onSimulationDraw(PointF bezierStart1, PointF bezierControl1, PointF bezierEnd1, PointF touch, PointF bezierEnd2,
                          PointF bezierControl2, PointF bezierStart2, int cornerX, int cornerY, PointF bezierVertex1,
                          PointF bezierVertex2, float degrees, boolean isRTandLB, float touchToCornerDis,
                          GradientDrawable backShadowDrawableLR, GradientDrawable backShadowDrawableRL,
                          GradientDrawable folderShadowDrawableLR, GradientDrawable folderShadowDrawableRL,
                          GradientDrawable frontShadowDrawableVLR, GradientDrawable frontShadowDrawableVRL,
                          GradientDrawable frontShadowDrawableHTB, GradientDrawable frontShadowDrawableHBT,
                          ColorMatrixColorFilter colorMatrixFilter, int cornerFillColor, AnimationProvider.Direction direction,
                          Bitmap currPageBitmap, Bitmap nextPageBitmap, Path path0);

    /** The page it lies over moved sideways by dx (0: back in place). */
    default void setTranslationXReferPageType(int dx) {
    }

    /** A slide over the page ended. */
    default void onSlideTouchEnd() {
    }
}
