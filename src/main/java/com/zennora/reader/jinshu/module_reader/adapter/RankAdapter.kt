package com.zennora.reader.jinshu.module_reader.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.constant.RankType
import com.zennora.reader.jinshu.module_reader.data.bean.RankInfoWrapperBean.RankUserBean

/**
 * The places of a reader rank after the first three: place, avatar, nickname and the figure, in
 * coins for the reward rank and in minutes for the others.
 */
class RankAdapter(private val rankType: RankType) : BaseQuickAdapter<RankUserBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.reader_item_rank, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RankUserBean?) {
        if (item == null) return
        val unit = if (rankType == RankType.RANK_REWARD) "锦鲤币" else "分钟"
        holder.setText(R.id.tv_rank, (item.rank ?: position + 4).toString())
            .setText(R.id.tv_nickname, item.nickName ?: "")
            .setText(R.id.tv_value, "${item.coinNum ?: 0}$unit")
        holder.getView<ImageView>(R.id.iv_avatar).loadImage(context, R.mipmap.common_icon_default_avatar, item.avatarUrl)
    }
}
