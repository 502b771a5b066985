/*
 * The setters return the instance so calls can be chained, and builder() is just the constructor.
 * setSpacing turns dp into pixels at once, using the density captured when the object was built.
 * getItemOffsets reserves spacingPx after every item but the last, and onDraw applies the same
 * skip rule, so the painted strips fill exactly the reserved space.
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
 * A gap of spacing dp between the items of a list (none after the last), painted in color.
 * orientation 1 (the default) puts the gap under each item, 0 to its right.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Read once in the constructor and used only by setSpacing.
     */
    public final float density;
    public final Paint paint = new Paint();
    public int orientation = VERTICAL;
    /**
     * Zero until setSpacing is called, so no gap is reserved by default.
     */
    public int spacingPx;

    public SimpleItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // Colour 0 is fully transparent, so nothing is painted until setColor.
        paint.setColor(0);
    }

    public static SimpleItemDecoration builder(Context context) {
        return new SimpleItemDecoration(context);
    }

    public SimpleItemDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public SimpleItemDecoration setSpacing(float dp) {
        // At density 2.75, setSpacing(8) gives 22 px; at density 1.5, setSpacing(0.3) rounds 0.45
        // down to 0.
        spacingPx = Math.round(dp * density);
        return this;
    }

    public SimpleItemDecoration setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter, every item counts as last and gets no gap.
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        // An item with no adapter position gets zero space.
        int gap = position == RecyclerView.NO_POSITION || last ? 0 : spacingPx;
        // Only 0 selects horizontal; every other value gives the vertical gap below.
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, gap, 0);
        } else {
            outRect.set(0, 0, 0, gap);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent colour or a zero gap leaves nothing to paint.
        if (paint.getAlpha() == 0 || spacingPx == 0) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This matches the skip rule in getItemOffsets, so no strip is painted where no space
            // was reserved.
            if (adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) {
                continue;
            }
            if (orientation == HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacingPx, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacingPx, paint);
            }
        }
    }
}
