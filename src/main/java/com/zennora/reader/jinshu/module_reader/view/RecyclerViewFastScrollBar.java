/*
 * Draws a thumb whose top moves along the bar in proportion to the position within the joined
 * RecyclerView's item count, and turns touches back into positions. setPosition serves both
 * outside callers and the touch path. Touches then scroll the list to the chosen item. Until
 * setRecyclerView is called the count is zero, so touches are declined.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The catalogue's fast-scroll bar: a thumb at the list position it is given; dragging it scrolls the
 * list it is joined to.
 */
public class RecyclerViewFastScrollBar extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private int position;

    public RecyclerViewFastScrollBar(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.GRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Moves the thumb to the list's item at this position (a negative one is ignored). */
    public void setPosition(int position) {
        // Setting the same position again skips the redraw.
        if (position >= 0 && position != this.position) {
            this.position = position;
            invalidate();
        }
    }

    private int itemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        // The thumb's height is twice the bar's width.
        float thumb = getWidth() * 2f;
        // Example: with 11 items, height 500 and width 10, the thumb is 20 tall, and position 5
        // puts its top at 480 * 5 / 10 = 240. Positions past the last item are pinned to the end.
        // With one item or none, the thumb stays at the top.
        float top = count > 1 ? (getHeight() - thumb) * Math.min(position, count - 1) / (count - 1) : 0;
        canvas.drawRect(0, top, getWidth(), top + thumb, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        // An empty or missing list declines the touch, so the gesture is not consumed here.
        if (count == 0) {
            return false;
        }
        // The touch y becomes a fraction of the height, clamped to 0..1, then rounded to an index.
        // For example, height 500, 11 items and y 260 give 0.52 * 10 = 5.2, which rounds to item
        // 5.
        float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        setPosition(Math.round(fraction * (count - 1)));
        // After setPosition the field holds the new index, or already held it, so the list jumps
        // to that item.
        recyclerView.scrollToPosition(position);
        return true;
    }
}
