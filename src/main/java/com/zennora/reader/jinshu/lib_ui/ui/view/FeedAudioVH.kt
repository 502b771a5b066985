/*
 * Wraps a FeedTypeAudioBinding as a RecyclerView row, using its root as the item view and keeping
 * the binding.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeAudioBinding

class FeedAudioVH (viewBinding: FeedTypeAudioBinding): RecyclerView.ViewHolder(viewBinding.root)  {
    val audioBinding : FeedTypeAudioBinding = viewBinding
}
