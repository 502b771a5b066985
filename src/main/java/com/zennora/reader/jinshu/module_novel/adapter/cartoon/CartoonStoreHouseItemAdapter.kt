/*
 * Binds CartoonLikeBean items for a store-house list. It reuses the item_cartoon_recommend layout
 * through ItemCartoonRecommendBinding, so its rows look and bind the same as
 * CartoonRecommendItemAdapter's. Each holder is inflated once and rebound per position with image,
 * title, description and mark.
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
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonRecommendBinding

class CartoonStoreHouseItemAdapter : BaseQuickAdapter<CartoonLikeBean, CartoonStoreHouseItemAdapter.CartoonStoreHouseViewHolder>() {
    override fun onBindViewHolder(holder: CartoonStoreHouseViewHolder, position: Int, bean: CartoonLikeBean?) {
        holder.binding.ivIcrItemImage.loadImage(bean?.imageUrl)
        holder.binding.tvIcrItemTitle.text = bean?.title ?: ""
        holder.binding.tvIcrItemDesc.text = bean?.desc ?: ""
        // mtvIcre is the mark view id from the shared recommend layout, so changing that layout
        // affects both adapters.
        holder.binding.mtvIcre.setMarkType(MarkType.fromString(bean?.markType))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CartoonStoreHouseViewHolder {
        return CartoonStoreHouseViewHolder(ItemCartoonRecommendBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    class CartoonStoreHouseViewHolder(val binding: ItemCartoonRecommendBinding) : RecyclerView.ViewHolder(binding.root)
}
