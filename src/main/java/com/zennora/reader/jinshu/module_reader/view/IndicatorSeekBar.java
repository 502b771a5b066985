/*
 * Draws a "current/total" time label over the seek bar, centred on the thumb's position and kept
 * inside the bar's width. Each setter stores its string and invalidates, so the next onDraw
 * rebuilds the label from both strings.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The audio reader's progress bar: a seek bar that shows the time played and the chapter's length
 * ("current/total") on its thumb.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String currentTime = "00:00";
    private String timeStr = "00:00";

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 10 dp in pixels: at a density of 3 that is 30 px.
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 10);
        textPaint.setColor(0xFF666666);
    }

    /** The chapter's length as shown. */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
        invalidate();
    }

    /** The time played as shown. */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    public String getIndicatorText() {
        return currentTime + "/" + timeStr;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getIndicatorText();
        // Progress is mapped linearly across the padded track. For example, a width of 300 with 20
        // padding on each side and progress 50 of 100 gives 20 + 260 * 0.5 = 150. Math.max keeps a
        // max of zero from dividing by zero.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) Math.max(1, getMax());
        float width = textPaint.measureText(text);
        // The label is centred on x, then clamped to the range 0 to width minus text width, so
        // near either end it stops at the edge. Subtracting half the (negative) ascent moves the
        // baseline down so the text sits about mid-height.
        canvas.drawText(text, Math.max(0, Math.min(x - width / 2, getWidth() - width)), getHeight() / 2f - textPaint.ascent() / 2, textPaint);
    }
}
