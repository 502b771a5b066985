/*
 * Holds the generated binding for the six-cover row, so an adapter can reach its views.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBinding

class SixCoverVH(viewBinding: WsRankTypeSixCoverBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: WsRankTypeSixCoverBinding = viewBinding
}
