/*
 * Spaces fixed-width grid items so the first column sits flush left, the last sits flush right,
 * and the gaps between them come out equal. Each call works out its offsets from the parent width,
 * span count and item width in pixels. lastOffset carries a value from one column to the next
 * inside the same decorator.
 */
package com.zennora.reader.jinshu.module_comic.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecorator(var spanCount: Int, var itemWidthDp: Int) :
    RecyclerView.ItemDecoration() {

    private var lastOffset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount // 当前列

        // Example: width 1080, spanCount 2 and itemWidth 480px give slice 540, extraLeft 60 and
        // space 120.
        val parentWidth = parent.layoutManager!!.width
        val itemWidth = dpToPx(view.context, itemWidthDp) // 每个 Item 的宽度

        val slice = parentWidth / spanCount
        val extraLeft = slice - itemWidth

        // Needs spanCount of at least 2, since spanCount 1 divides by zero here.
        val space = (parentWidth - spanCount * itemWidth) / (spanCount - 1)

        when (column) {
            0 -> { // 第一列：只添加右侧偏移
                outRect.left = 0
                outRect.right = extraLeft
                lastOffset = space - extraLeft
            }

            // With two columns, the first item's right 60 plus the second item's left 60 gives the
            // 120 gap.
            spanCount - 1 -> { // 最后一列：只添加左侧偏移
                outRect.left = extraLeft
                outRect.right = 0
            }

            else -> { // 中间列：添加左右偏移
                // The left offset follows from the column alone, matching the running sum across the row.
                lastOffset = column * (space - extraLeft)
                outRect.left = lastOffset
                outRect.right = extraLeft - lastOffset
                lastOffset = space - outRect.right
            }
        }
    }


    fun dpToPx(context: Context, dp: Int): Int {
        // Adds 0.5 before truncating to round to the nearest pixel, so 160dp at density 3 becomes
        // 480px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
