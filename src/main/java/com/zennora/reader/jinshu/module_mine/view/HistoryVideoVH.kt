/*
 * Holds the view binding of a history video item so a RecyclerView adapter can reach its views.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryVideoBinding

class HistoryVideoVH(val viewBinding: MineHistoryVideoBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

}
