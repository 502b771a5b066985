package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBinding

/**
 * Holds the hot rank row binding so the adapter can reach its views directly.
 */
class HotVH constructor(val binding: WsRankTypeHotBinding) :
    RecyclerView.ViewHolder(binding.root)
