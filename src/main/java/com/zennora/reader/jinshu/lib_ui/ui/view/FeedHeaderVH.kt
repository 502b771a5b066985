/*
 * Wraps a DiscoverpageGuessRecommendHeaderBinding as a RecyclerView row; its root becomes the item
 * view, and headerBinding keeps the same binding for later access.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessRecommendHeaderBinding

class FeedHeaderVH(viewBinding: DiscoverpageGuessRecommendHeaderBinding): RecyclerView.ViewHolder(viewBinding.root)  {
    val headerBinding : DiscoverpageGuessRecommendHeaderBinding = viewBinding
}
