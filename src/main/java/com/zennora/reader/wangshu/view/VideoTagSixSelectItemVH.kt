/*
 * Holds the generated binding for the tabbed six-video tag row; VideoTagSixMoreClickListener reads
 * its tabLayout.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeTagVideoSixItemBinding

class VideoTagSixSelectItemVH(viewBinding: WsRankTypeTagVideoSixItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: WsRankTypeTagVideoSixItemBinding = viewBinding
}
