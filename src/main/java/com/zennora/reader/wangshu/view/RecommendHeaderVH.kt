/*
 * Holds the generated binding for the recommend header row, so an adapter can reach its views.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBinding

class RecommendHeaderVH(viewBinding: WsRankTypeRecommendHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: WsRankTypeRecommendHeaderBinding = viewBinding
}
