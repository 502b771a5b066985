/*
 * Item offsets come from GridItemDecoration unchanged, and onDraw fills the space between each
 * child's own bounds and its decorated bounds. The Builder only stores values until build passes
 * them to the constructor. Any value left unset stays at zero, so the colour defaults to
 * transparent and nothing is painted.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridItemDecoration built step by step, which also paints its gaps in a colour (transparent
 * leaves the list's background showing).
 */
public class SimpleGridItemDecoration extends GridItemDecoration {

    /**
     * Its colour is set once in the constructor, and its alpha decides whether onDraw paints at
     * all.
     */
    public final Paint paint = new Paint();

    public SimpleGridItemDecoration(float horizontalSpacing, float verticalSpacing, boolean includeEdge, int color) {
        super(horizontalSpacing, verticalSpacing, includeEdge);
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour with zero alpha, such as the Builder's default 0, paints nothing, so drawing is
        // skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        // One Rect is reused for every child to avoid an allocation per child per frame.
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds take in the item offsets and margins, so each strip below
            // covers exactly the gap reserved for this child.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // Left and right strips span the full decorated height; the top and bottom strips span
            // only the child's width, so the corners are not painted twice.
            c.drawRect(offsets.left, offsets.top, child.getLeft(), offsets.bottom, paint);
            c.drawRect(child.getRight(), offsets.top, offsets.right, offsets.bottom, paint);
            c.drawRect(child.getLeft(), offsets.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), offsets.bottom, paint);
        }
    }

    public static class Builder {
        public final Context context;
        public float horizontalSpacing;
        public float verticalSpacing;
        public boolean includeEdge;
        public int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpacing(float px) {
            this.horizontalSpacing = px;
            return this;
        }

        public Builder setVerticalSpacing(float px) {
            this.verticalSpacing = px;
            return this;
        }

        /**
         * The int forms serve Kotlin callers, which do not widen an Int to the Float forms.
         */
        public Builder setHorizontalSpacing(int px) {
            return setHorizontalSpacing((float) px);
        }

        public Builder setVerticalSpacing(int px) {
            return setVerticalSpacing((float) px);
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Unset fields give spacing 0, includeEdge false and colour 0.
         */
        public SimpleGridItemDecoration build() {
            return new SimpleGridItemDecoration(horizontalSpacing, verticalSpacing, includeEdge, color);
        }
    }
}
