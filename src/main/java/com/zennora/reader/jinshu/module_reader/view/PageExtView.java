package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Lies over a view standing on a reader page while the page curls: it covers the part inside
 * the curl path (input path), which has folded away, with the fold's colour. A null path draws
 * nothing.
 */
public class PageExtView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path inputPath0;

    public PageExtView(Context context) {
        super(context);
    }

    public PageExtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Path getInputPath0() {
        return inputPath0;
    }

    public void setInputPath(Path path) {
        this.inputPath0 = path == null ? null : new Path(path);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inputPath0 != null) {
            canvas.drawPath(inputPath0, fillPaint);
        }
    }
}
