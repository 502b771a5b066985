/*
 * Draws a square progress ring. A full background stroke follows a rounded rectangle whose corner
 * radius is half the side, so it renders as a circle, and a progress arc is drawn over it
 * clockwise from twelve o'clock. Colours, stroke width, max and progress come from XML attributes.
 * The background colour can be remapped at runtime through applySkin. onMeasure fixes the size and
 * radius that onDraw then uses.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinHelper;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinSupportable;
import com.zennora.reader.jinshu.module_reader.R;

public class RoundProgressBar extends View implements SkinSupportable {
    public int width;
    public int height;
    public final int defaultMax;
    public final int defaultBorderWidth;
    public Paint bgPaint;
    public Paint progressPaint;

    public int bgColor;
    /**
     * Resource id behind rpb_bg_color, kept so applySkin can resolve a skin variant. It is 0 when
     * the attribute is absent or a literal colour, and then skinning leaves the colour as is.
     */
    public int bgColorResId;
    public int progressColor;
    public float borderWidth;
    /**
     * Set in onMeasure to half the measured side.
     */
    public int radius;

    public int max;
    public int progress;
    public RectF progressRect;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultMax = 100;
        defaultBorderWidth = 4;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, defStyleAttr, 0);
        bgColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_bg_color, Color.BLACK);
        bgColorResId = typedArray.getResourceId(R.styleable.RoundProgressBar_rpb_bg_color, 0);
        progressColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_progress_color, Color.parseColor("#ffffff"));
        // The default stroke is 4 dp scaled by display density, e.g. 8 px at density 2.
        borderWidth = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_border_width, dpToPx(context, defaultBorderWidth));
        max = typedArray.getInt(R.styleable.RoundProgressBar_rpb_max_progress, defaultMax);
        progress = typedArray.getInt(R.styleable.RoundProgressBar_rpb_progress, 0);
        // Non-positive progress becomes 0 and a non-positive max becomes 100, so the division in
        // onDraw always has a positive divisor.
        if (progress <= 0) {
            progress = 0;
        }
        if (max <= 0) {
            max = 100;
        }
        typedArray.recycle();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStrokeWidth(borderWidth);
        bgPaint.setDither(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
    }

    /**
     * 设置背景颜色
     */
    private void setBgColor(@ColorInt int bgColor) {
        // Skips the redraw when the colour is unchanged.
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor;
            bgPaint.setColor(bgColor);
            invalidate();
        }
    }

    public final void applySkinBgColor() {
        // The stored id is replaced by the value getSkinResId returns, so the next call maps from
        // that value.
        bgColorResId = SkinHelper.getSkinResId(bgColorResId);
        if (bgColorResId != 0) {
            setBgColor(ContextCompat.getColor(getContext(), bgColorResId));
        }
    }

    /**
     * dp转像素
     */
    public float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void applySkin() {
        applySkinBgColor();
    }

    /**
     * 获取最大进度
     */
    public int getMax() {
        return max;
    }

    /**
     * 获取进度
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (progressRect == null) {
            // Inset by half the stroke so the centred stroke stays inside the view: a 100 px side
            // with a 4 px stroke gives the rect 2,2 to 98,98. The rect is built on the first draw
            // and reused on later draws.
            progressRect = new RectF(borderWidth / 2, borderWidth / 2, getMeasuredWidth() - borderWidth / 2, getMeasuredHeight() - borderWidth / 2);
        }
        canvas.drawRoundRect(progressRect, radius, radius, bgPaint);
        // The sweep is 360 times progress over max, so 25 of 100 gives 90 degrees, ending at three
        // o'clock. Progress is clamped only from below.
        float percent = (float) getProgress() * 1.0f / getMax() * 1.0f;
        float arc = 360 * percent;
        //以-90开始绘制表示从12点钟开始绘制
        canvas.drawArc(progressRect, -90, arc, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置成宽高一致，即正方形
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The smaller default size wins, so 120 by 80 measures as 80 by 80 with a radius of 40.
        int min = Math.min(w, h);
        setMeasuredDimension(min, min);
        radius = min / 2;
    }

    /**
     * 设置最大进度
     */
    public void setMax(int max) {
        // Non-positive values fall back to 100, as in the constructor.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Negative values become 0; values above max are not limited.
        this.progress = progress > 0 ? progress : 0;
        invalidate();
    }
}
