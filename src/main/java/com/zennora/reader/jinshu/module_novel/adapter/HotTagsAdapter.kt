/*
 * Shows hot tags as selectable chips and tracks one selected tag by its id in selectedTagId. A tap
 * stores the tapped item's id, then rebinds every row so only the matching row is marked selected.
 * It then calls clickListener, which must be assigned before the first tap.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean
import com.zennora.reader.jinshu.module_novel.databinding.NovelItemHotTagBinding

class HotTagsAdapter : BaseQuickAdapter<RankCompleteTabBean.TagsListBean, DataBindingHolder<NovelItemHotTagBinding>>() {
    lateinit var clickListener: OnItemClickListener
    /**
     * Starts at -1, so no row is selected before a tap unless some item's id is -1.
     */
    var selectedTagId: Int = -1// 记录当前被点击的 itemId

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelItemHotTagBinding> {
        return DataBindingHolder(R.layout.novel_item_hot_tag, parent)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<NovelItemHotTagBinding>, position: Int, item: RankCompleteTabBean.TagsListBean?) {
        // For a null item this compares null with an Int, so the row is never selected.
        holder.itemView.isSelected = item?.id == selectedTagId
        holder.getBinding().tvTagName.text = item?.name
        holder.itemView.setOnClickListener {
            selectedTagId = items[position].id
            notifyDataSetChanged()
            clickListener.onClick()
        }
    }

    interface OnItemClickListener {
        fun onClick()
    }
}
