/*
 * RecyclerView holder keeping a WsRankTypeFourCoverBinding; its root view becomes the holder's
 * itemView.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBinding

class FourCoverVH constructor(val binding: WsRankTypeFourCoverBinding) :
    RecyclerView.ViewHolder(binding.root)
