package com.zennora.reader.jinshu.lib_ui.ui.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: horizontalSpacing between columns, verticalSpacing between rows, and with
 * includeEdge the same gaps around the outside too. Each column ends up the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final boolean includeEdge;

    public GridItemDecoration(float horizontalSpacing, float verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, false);
    }

    /**
     * The spacings are in pixels; a fraction is rounded.
     */
    public GridItemDecoration(float horizontalSpacing, float verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = Math.round(horizontalSpacing);
        this.verticalSpacing = Math.round(verticalSpacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        offsets(outRect, position, spanCount);
    }

    /**
     * The gaps of the item at position in a grid of spanCount columns.
     */
    public void offsets(Rect outRect, int position, int spanCount) {
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position >= spanCount ? verticalSpacing : 0;
            outRect.bottom = 0;
        }
    }
}
