/*
 * Holds the generated binding for a two-column feed item, so an adapter can reach its views.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTwoColumnFeedItemBinding

class TwoColumnFeedItemVH(viewBinding: WsRankTwoColumnFeedItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: WsRankTwoColumnFeedItemBinding = viewBinding
}
