package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A status-bar spacer for pages that may draw under the status bar: as tall as the status bar
 * while fitting is on, no height when off.
 */
public class FittableStatusBar extends View {

    private boolean fit = true;

    public FittableStatusBar(@NonNull Context context) {
        this(context, null);
    }

    public FittableStatusBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFit(boolean fit) {
        this.fit = fit;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = fit ? CommonStatusBar.statusBarHeight(getContext()) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
