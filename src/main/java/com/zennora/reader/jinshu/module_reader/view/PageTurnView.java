package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;

/**
 * Draws the page turn over a view that stands on a reader page (the ad page, the chapter-end
 * pages), so the view turns with the page: the turning page's bitmaps as the engine's animation
 * hands them over, slid (cover/slide turns) or curled along the engine's curl path. The ext view
 * gets the curl path, to fold the view's own content away with it.
 */
public class PageTurnView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curlPath = new Path();
    private final Path foldPath = new Path();
    private PageExtView extView;
    private boolean isCurrentPage;
    private boolean curl;
    private Bitmap currBitmap;
    private Bitmap nextBitmap;
    private final Rect srcRect = new Rect();
    private final Rect destRect = new Rect();
    private AnimationProvider.Direction direction = AnimationProvider.Direction.none;

    public PageTurnView(Context context) {
        super(context);
    }

    public PageTurnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtView(PageExtView extView) {
        this.extView = extView;
    }

    /** Whether the view stands on the page being turned away (else on the page coming in). */
    public void setCurrentPageType(boolean isCurrentPage) {
        this.isCurrentPage = isCurrentPage;
    }

    /** A cover or slide turn: the page's part src is drawn at dest over the page below. */
    public void drawTranslation(Bitmap currPageBitmap, Bitmap nextPageBitmap, Rect src, Rect dest, AnimationProvider.Direction direction) {
        this.curl = false;
        this.currBitmap = currPageBitmap;
        this.nextBitmap = nextPageBitmap;
        this.srcRect.set(src);
        this.destRect.set(dest);
        this.direction = direction;
        invalidate();
    }

    /** A curl turn along the engine's curl path (path0) with its fold (the two bezier vertices and the touch). */
    public void drawSimulation(PointF bezierStart1, PointF bezierControl1, PointF bezierEnd1, PointF touch, PointF bezierEnd2,
                               PointF bezierControl2, PointF bezierStart2, int cornerX, int cornerY, PointF bezierVertex1,
                               PointF bezierVertex2, float degrees, boolean isRTandLB, float touchToCornerDis,
                               GradientDrawable backShadowDrawableLR, GradientDrawable backShadowDrawableRL,
                               GradientDrawable folderShadowDrawableLR, GradientDrawable folderShadowDrawableRL,
                               GradientDrawable frontShadowDrawableVLR, GradientDrawable frontShadowDrawableVRL,
                               GradientDrawable frontShadowDrawableHTB, GradientDrawable frontShadowDrawableHBT,
                               ColorMatrixColorFilter colorMatrixFilter, int cornerFillColor, AnimationProvider.Direction direction,
                               Bitmap currPageBitmap, Bitmap nextPageBitmap, Path path0) {
        this.curl = true;
        this.currBitmap = currPageBitmap;
        this.nextBitmap = nextPageBitmap;
        this.direction = direction;
        curlPath.set(path0);
        foldPath.reset();
        foldPath.moveTo(bezierVertex1.x, bezierVertex1.y);
        foldPath.lineTo(bezierVertex2.x, bezierVertex2.y);
        foldPath.lineTo(touch.x, touch.y);
        foldPath.close();
        fillPaint.setColor(cornerFillColor);
        if (extView != null) {
            extView.setFillColor(cornerFillColor);
            extView.setInputPath(isCurrentPage ? path0 : null);
            extView.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currBitmap == null || nextBitmap == null || currBitmap.isRecycled() || nextBitmap.isRecycled()) {
            return;
        }
        if (!curl) {
            boolean back = direction == AnimationProvider.Direction.prev;
            canvas.drawBitmap(back ? currBitmap : nextBitmap, 0, 0, null);
            canvas.drawBitmap(back ? nextBitmap : currBitmap, srcRect, destRect, null);
            return;
        }
        // Going back the new page curls in over the page being left.
        Bitmap top = direction == AnimationProvider.Direction.prev ? nextBitmap : currBitmap;
        Bitmap below = direction == AnimationProvider.Direction.prev ? currBitmap : nextBitmap;
        canvas.save();
        canvas.clipPath(curlPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipPath(curlPath);
        canvas.drawBitmap(below, 0, 0, null);
        canvas.drawPath(foldPath, fillPaint);
        canvas.restore();
    }
}
