package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * The growth bar of a VIP level card: a rounded track in the normal color, filled from the left
 * in the progress color up to progress / maxProgress.
 */
public class VipProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    @ColorInt
    private int normalColor = 0x33FFFFFF;
    @ColorInt
    private int progressColor = 0xFFFFFFFF;
    private int maxProgress = 100;
    private int progress;

    public VipProgressView(Context context) {
        this(context, null);
    }

    public VipProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(normalColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A max of 0 or less (a level reached from the start) shows the bar full.
        float fraction = maxProgress <= 0 ? 1f : Math.max(0f, Math.min(1f, (float) progress / maxProgress));
        rect.right = getWidth() * fraction;
        paint.setColor(progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
