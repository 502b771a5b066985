/*
 * Sets horizontal offsets per item for a grid RecyclerView from the layout manager's width, a
 * column count and a spacing in dp. getItemOffsets derives each cell's width and content width,
 * then splits the remaining width into gaps. carryOffset holds the unused part of a gap carried up
 * to a column, and a middle column derives it from its own column index.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecorator(
    var spanCount: Int,  //列
    var spacing: Int    //间隔
) :
    RecyclerView.ItemDecoration() {
    /**
     * Written by column 0 and by each middle column; a middle column first sets it from its index.
     */
    private var carryOffset = 0 //累加的偏移量
    fun dpToPx(context: Context, dp: Int): Int {
        //加0.5是为了转换成int时四舍五入，而不是直接向下取整
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val column = parent.getChildAdapterPosition(view) % spanCount //获取当前在第几列
        val wholeWidth = parent.layoutManager!!.width //获取父控件的宽度
        val eachGridWidth = wholeWidth / spanCount //每个格子所占宽度
        val singleGridBlankWidth =
            dpToPx(view.context, spacing) //每个格子左右所占的空白宽度
        //剩下的是真实内容占的宽度
        val realPicWidth = eachGridWidth - singleGridBlankWidth
        //算出实际小单元格之间的空白区域大小
        val realSpaceRawWidth = wholeWidth - spanCount * singleGridBlankWidth
        // spanCount must be at least 2 here. Example: width 1000, 3 columns and 30 px spacing give
        // cells of 333, content of 303, raw space of 910 and gaps of 455.
        val realSpaceGridWidth = realSpaceRawWidth / (spanCount - 1) //平均分配并向下取整得到实际的间隙大小
        val lastColumn = spanCount - 1
        if (column == 0) { //第0列的省去左边，右边加上个间隙校正后的距离
             outRect.left = 0
             outRect.right = realPicWidth
             // With those numbers, column 0 gets left 0 and right 303, and carries 152.
             carryOffset = realSpaceGridWidth - realPicWidth
        } else if (column == lastColumn) { //最后一列省去右边，左边加上个间隙校正后的距离
            outRect.left = realPicWidth
            outRect.right = 0
        } else { //剩下左右需要加上个校正后的间隙距离
             carryOffset = column * (realSpaceGridWidth - realPicWidth)
             outRect.left = carryOffset
             outRect.right = eachGridWidth - carryOffset - singleGridBlankWidth
             // The middle column then gets left 152 and right 151, and carries 304.
             carryOffset = realSpaceGridWidth - (eachGridWidth - carryOffset - singleGridBlankWidth)
        }
    }
}
