/*
 * Each frame picks a corner from the direction and the touch height, computes two quadratic fold
 * curves from the touch point and that corner, and builds path0, the folded-away region, and
 * path1, a triangle on the fold's back. The top page is drawn outside path0 and the page below
 * inside it, then path1 is filled with the corner colour inside path0. Every computed point, the
 * clip path and the shared shadow and filter objects are then handed to each cover control.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.List;

/**
 * Page curl: the corner nearest the touch folds towards it along a quadratic curve. The part of
 * the page being left that is folded away shows the page below; the fold's back is filled with
 * the corner colour.
 */
public class SimulationAnimation extends AnimationProvider {
    private final PointF bezierStart1 = new PointF();
    private final PointF bezierControl1 = new PointF();
    private final PointF bezierVertex1 = new PointF();
    private final PointF bezierEnd1 = new PointF();
    private final PointF bezierStart2 = new PointF();
    private final PointF bezierControl2 = new PointF();
    private final PointF bezierVertex2 = new PointF();
    private final PointF bezierEnd2 = new PointF();
    /**
     * The clamped touch point, where the tip of the fold sits.
     */
    private final PointF curl = new PointF();
    private final Path path0 = new Path();
    private final Path path1 = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x33000000, 0x00000000});
    private final ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(new ColorMatrix());
    private int cornerX;
    private int cornerY;
    /**
     * True when the corner is bottom-left or top-right.
     */
    private boolean isRTandLB;
    /**
     * Straight-line distance from the clamped touch point to the corner.
     */
    private float touchToCornerDis;
    /**
     * Angle from atan2 of the two control points' offsets from the corner, in degrees.
     */
    private float degrees;
    private int cornerFillColor;

    public SimulationAnimation(Bitmap currBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(currBitmap, nextBitmap, width, height, view);
    }

    public void setCornerFillColor(int color) {
        this.cornerFillColor = color;
    }

    /** The curled corner: bottom right going forward, bottom left going back. */
    private void calcCorner() {
        // A touch in the top half picks the top edge: on an 1800px-high view y=600 gives corner y
        // 0, y=1200 gives 1800.
        cornerX = direction == Direction.prev ? 0 : viewWidth;
        cornerY = touch.y <= viewHeight / 2F ? 0 : viewHeight;
        isRTandLB = (cornerX == 0 && cornerY == viewHeight) || (cornerX == viewWidth && cornerY == 0);
    }

    private static void cross(PointF out, PointF p1, PointF p2, PointF p3, PointF p4) {
        // Intersection of line p1-p2 with line p3-p4, each written as y = a*x + b.
        float a1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = (p1.x * p2.y - p2.x * p1.y) / (p1.x - p2.x);
        float a2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = (p3.x * p4.y - p4.x * p3.y) / (p3.x - p4.x);
        out.x = (b2 - b1) / (a1 - a2);
        out.y = a1 * out.x + b1;
    }

    private void calcPoints(PointF point) {
        // Keeps x just inside (-width, 2*width) and y just inside the view: on a 1080px width,
        // x=-2000 becomes -1079.9.
        float x = Math.min(Math.max(point.x, 0.1F - viewWidth), viewWidth * 2F - 0.1F);
        float y = Math.min(Math.max(point.y, 0.1F), viewHeight - 0.1F);
        // Keeps the touch at least 0.1px off the corner's x and y, as the control points below
        // divide by cornerX - middleX and cornerY - middleY.
        if (Math.abs(x - cornerX) < 0.1F) {
            x = cornerX - (cornerX == 0 ? -0.1F : 0.1F);
        }
        if (Math.abs(y - cornerY) < 0.1F) {
            y = cornerY - (cornerY == 0 ? -0.1F : 0.1F);
        }
        float middleX = (x + cornerX) / 2;
        float middleY = (y + cornerY) / 2;
        // middle is the midpoint of touch and corner; each control point is where the
        // perpendicular bisector of that segment meets the corner's horizontal or vertical edge.
        bezierControl1.set(middleX - (cornerY - middleY) * (cornerY - middleY) / (cornerX - middleX), cornerY);
        bezierControl2.set(cornerX, middleY - (cornerX - middleX) * (cornerX - middleX) / (cornerY - middleY));
        // Each start point lies beyond its control point, away from the corner, by half the
        // control-to-corner distance.
        bezierStart1.set(bezierControl1.x - (cornerX - bezierControl1.x) / 2, cornerY);
        bezierStart2.set(cornerX, bezierControl2.y - (cornerY - bezierControl2.y) / 2);
        curl.set(x, y);
        touchToCornerDis = (float) Math.hypot(x - cornerX, y - cornerY);
        // The end points are where the lines from the tip to each control point meet the line
        // joining the two start points.
        cross(bezierEnd1, curl, bezierControl1, bezierStart1, bezierStart2);
        cross(bezierEnd2, curl, bezierControl2, bezierStart1, bezierStart2);
        // (start + 2*control + end)/4 is the quadratic curve's point at t=0.5.
        bezierVertex1.set((bezierStart1.x + 2 * bezierControl1.x + bezierEnd1.x) / 4, (2 * bezierControl1.y + bezierStart1.y + bezierEnd1.y) / 4);
        bezierVertex2.set((bezierStart2.x + 2 * bezierControl2.x + bezierEnd2.x) / 4, (2 * bezierControl2.y + bezierStart2.y + bezierEnd2.y) / 4);
        degrees = (float) Math.toDegrees(Math.atan2(bezierControl1.x - cornerX, bezierControl2.y - cornerY));
    }

    @Override
    public void drawMove(Canvas canvas, List<ReaderCoverControl> coverControls) {
        calcCorner();
        // Going back the new page curls in over the page being left.
        Bitmap top = direction == Direction.prev ? nextBitmap : currBitmap;
        Bitmap below = direction == Direction.prev ? currBitmap : nextBitmap;
        // A fresh point each frame, so the shared touch field stays as set.
        PointF point = new PointF(touch.x, touch.y);
        if (direction == Direction.prev) {
            // Going back, x is the drag distance from the start, at least 0.1, not the raw touch
            // x: start 100 and touch 700 give 600.
            point.x = Math.max(0.1F, touch.x - start.x);
        }
        calcPoints(point);
        path0.reset();
        path0.moveTo(bezierStart1.x, bezierStart1.y);
        path0.quadTo(bezierControl1.x, bezierControl1.y, bezierEnd1.x, bezierEnd1.y);
        path0.lineTo(curl.x, curl.y);
        path0.lineTo(bezierEnd2.x, bezierEnd2.y);
        path0.quadTo(bezierControl2.x, bezierControl2.y, bezierStart2.x, bezierStart2.y);
        // path0 runs along both curves through the tip and closes at the corner, enclosing the
        // folded-away area.
        path0.lineTo(cornerX, cornerY);
        path0.close();
        path1.reset();
        path1.moveTo(bezierVertex1.x, bezierVertex1.y);
        path1.lineTo(bezierVertex2.x, bezierVertex2.y);
        path1.lineTo(curl.x, curl.y);
        path1.close();

        canvas.save();
        // The top page is drawn everywhere outside the folded region.
        canvas.clipPath(path0, Region.Op.DIFFERENCE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipPath(path0);
        // Inside the fold region the page below shows through.
        canvas.drawBitmap(below, 0, 0, null);
        canvas.restore();
        fillPaint.setColor(cornerFillColor);
        canvas.save();
        canvas.clipPath(path0);
        // The triangle from the two curve vertices to the tip, clipped to path0, is painted as the
        // fold's back in cornerFillColor.
        canvas.drawPath(path1, fillPaint);
        canvas.restore();
        for (ReaderCoverControl control : coverControls) {
            // The same shadow drawable fills all eight drawable slots, and the filter wraps a
            // default ColorMatrix.
            control.onSimulationDraw(bezierStart1, bezierControl1, bezierEnd1, curl, bezierEnd2, bezierControl2, bezierStart2,
                    cornerX, cornerY, bezierVertex1, bezierVertex2, degrees, isRTandLB, touchToCornerDis,
                    shadow, shadow, shadow, shadow, shadow, shadow, shadow, shadow, colorMatrixFilter, cornerFillColor,
                    direction, currBitmap, nextBitmap, path0);
        }
    }
}
