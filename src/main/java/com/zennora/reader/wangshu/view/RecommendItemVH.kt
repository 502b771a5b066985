/*
 * Holds the generated binding for a recommend item row, so an adapter can reach its views.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBinding

class RecommendItemVH(viewBinding: WsRankTypeRecommendItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: WsRankTypeRecommendItemBinding = viewBinding
}
