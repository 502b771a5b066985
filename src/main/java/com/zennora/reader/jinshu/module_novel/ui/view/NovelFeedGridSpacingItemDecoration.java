/*
 * Shifts staggered-grid feed items sideways without changing their width.
 */
package com.zennora.reader.jinshu.module_novel.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Each child's LayoutParams are cast to StaggeredGridLayoutManager.LayoutParams, so any other
 * layout manager throws ClassCastException.
 */
public class NovelFeedGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 在这里设置item的内边距
        if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {

        } else {
            // The left and right offsets cancel out (for example +16dp and -16dp sum to 0), so the
            // item keeps its width and only moves right: 16dp in the first span, 4dp in any other.
            // Full-span items get no offset.
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp16);
            } else {
                outRect.left = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp4);
                outRect.right = -Utils.getApp().getResources().getDimensionPixelSize(R.dimen.ui_dp4);
            }
        }
    }
}
