/*
 * Draws text either in one colour or through a horizontal LinearGradient shader set on the paint.
 * The gradient's width is the view's width, so the shader is rebuilt in onSizeChanged.
 * setSelectColor and setUnSelectColor switch between the two modes.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose selected text runs in a left-to-right gradient between two colours; unselected
 * it is one plain colour.
 */
public class GradientTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public boolean gradient;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradient = true;
        // Before the first layout getWidth is 0, so no shader is built and onSizeChanged applies
        // it later.
        applyShader(getWidth());
        invalidate();
    }

    public void setUnSelectColor(int color) {
        this.gradient = false;
        // The shader has to be cleared, or it would keep painting over the plain text colour.
        getPaint().setShader(null);
        setTextColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyShader(w);
    }

    public void applyShader(int width) {
        if (gradient && width > 0) {
            // The gradient spans the whole view width, not just the text. With a width of 200 it
            // runs from x = 0 to 200, and CLAMP holds the end colours beyond that.
            getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
