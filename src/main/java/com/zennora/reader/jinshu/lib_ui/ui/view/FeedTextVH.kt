/*
 * Wraps a FeedTypeTextBinding as a RecyclerView row, so callers reach the row's views through
 * textBinding.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextBinding

class FeedTextVH(viewBinding: FeedTypeTextBinding): RecyclerView.ViewHolder(viewBinding.root)  {
    val textBinding : FeedTypeTextBinding = viewBinding
}
