package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.widget.Scroller;

import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReaderCoverControl;

import java.util.List;

/**
 * A page-turn animation of ReadView. ReadView draws the page being left into the first bitmap
 * and the page being shown into the second; the provider moves the touch point with the view's
 * scroller and draws each frame from the two bitmaps.
 */
public abstract class AnimationProvider {
    public enum Direction {none, next, prev}

    /** What started a turn: a programmatic turn, a drag or a tap. */
    public enum TYPE {
        none(0), flip(1), click(2);
        private final int value;

        TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    protected final Bitmap currBitmap;
    protected final Bitmap nextBitmap;
    protected final int viewWidth;
    protected final int viewHeight;
    protected final View view;
    protected Scroller scroller;
    protected Direction direction = Direction.none;
    protected boolean cancel;
    protected final PointF touch = new PointF();
    protected final PointF start = new PointF();
    protected int animationDurationTime = 400;

    public AnimationProvider(Bitmap currBitmap, Bitmap nextBitmap, int width, int height, View view) {
        this.currBitmap = currBitmap;
        this.nextBitmap = nextBitmap;
        this.viewWidth = width;
        this.viewHeight = height;
        this.view = view;
    }

    public void setScroller(Scroller scroller) {
        this.scroller = scroller;
    }

    public void setTouchPoint(float x, float y) {
        touch.set(x, y);
    }

    public void setStartPoint(float x, float y) {
        start.set(x, y);
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public int getAnimationDurationTime() {
        return animationDurationTime;
    }

    public void setAnimationDurationTime(int duration) {
        this.animationDurationTime = duration;
    }

    /** The page being left. */
    public Bitmap getBgBitmap() {
        return currBitmap;
    }

    /** The page being shown. */
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }

    /**
     * Horizontal offset of the turn at the touch point: how far the finger moved from where the
     * turn started (negative to the left).
     */
    protected float offset() {
        return touch.x - start.x;
    }

    /**
     * Runs the scroller from the touch point to where the turn ends: one page width to the left
     * (next) or right (prev), or back to the start when cancelled. Gives the duration.
     */
    public int startAnimation() {
        float target;
        if (cancel) {
            target = start.x;
        } else if (direction == Direction.next) {
            target = start.x - viewWidth;
        } else {
            target = start.x + viewWidth;
        }
        int dx = (int) (target - touch.x);
        int duration = Math.max(1, (int) (animationDurationTime * Math.min(1.0F, Math.abs(dx) / (float) Math.max(1, viewWidth))));
        if (scroller != null) {
            scroller.startScroll((int) touch.x, (int) touch.y, dx, 0, duration);
        }
        return duration;
    }

    public abstract void drawMove(Canvas canvas, List<ReaderCoverControl> coverControls);
}
