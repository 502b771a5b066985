/*
 * Wraps a FeedTypeTextPicBinding as a RecyclerView row, using its root as the item view and
 * keeping the binding.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextPicBinding

class FeedPicTextVH(viewBinding: FeedTypeTextPicBinding): RecyclerView.ViewHolder(viewBinding.root)  {
    val picTextBinding : FeedTypeTextPicBinding = viewBinding
}
