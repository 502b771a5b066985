/*
 * Binds CartoonLikeBean items into rows of the item_cartoon_excellent layout for a
 * BaseQuickAdapter list. onCreateViewHolder inflates the view binding once per holder, and
 * onBindViewHolder fills that holder's image, title, description and mark views again each time it
 * is reused for a position.
 */
package com.zennora.reader.jinshu.module_novel.adapter.cartoon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonLikeBean
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonExcellentBinding

class CartoonExcellentItemAdapter : BaseQuickAdapter<CartoonLikeBean, CartoonExcellentItemAdapter.CartoonExcellentViewHolder>() {

    override fun onBindViewHolder(holder: CartoonExcellentViewHolder, position: Int, bean: CartoonLikeBean?) {
        holder.binding.ivIcrItemImage.loadImage(bean?.imageUrl)
        // A null bean or null title falls back to an empty string, so a recycled holder never
        // keeps the text of the item it showed before.
        holder.binding.tvIcrItemTitle.text = bean?.title ?: ""
        holder.binding.tvIcrItemDesc.text = bean?.desc ?: ""
        holder.binding.mtvIce.setMarkType(MarkType.fromString(bean?.markType))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CartoonExcellentViewHolder {
        return CartoonExcellentViewHolder(ItemCartoonExcellentBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class CartoonExcellentViewHolder(val binding: ItemCartoonExcellentBinding) : RecyclerView.ViewHolder(binding.root)
}
