/*
 * Image view that clips its drawing to a rounded rectangle. On each draw it rebuilds a path from
 * the current size and radius, clips the canvas to that path, lets the image draw, then restores
 * the canvas. The two setters change the radius or switch to circle mode, and they invalidate so
 * the next draw uses the new shape.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (8dp unless set), or a circle.
 */
public class QMUIRadiusImageView extends AppCompatImageView {

    /**
     * Reused across draws so that onDraw allocates no new objects.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean circle;

    public QMUIRadiusImageView(@NonNull Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Default radius of 8dp converted to pixels, for example 24px at density 3.
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(int radiusPx) {
        cornerRadius = radiusPx;
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Circle mode uses half the shorter side. A 100x60 view gets radius 30, which gives a pill
        // shape unless the view is square.
        float radius = circle ? Math.min(getWidth(), getHeight()) / 2f : cornerRadius;
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving first and restoring to that count afterwards keeps the clip from affecting
        // anything drawn on this canvas later.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
