/*
 * Binds CartoonLikeBean items into rows of the item_cartoon_recommend layout for a
 * BaseQuickAdapter list. A holder's binding is inflated once, then onBindViewHolder writes the
 * image, title, description and mark on every reuse.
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

class CartoonRecommendItemAdapter : BaseQuickAdapter<CartoonLikeBean, CartoonRecommendItemAdapter.CartoonRecommendViewHolder>() {
    override fun onBindViewHolder(holder: CartoonRecommendViewHolder, position: Int, bean: CartoonLikeBean?) {
        holder.binding.ivIcrItemImage.loadImage(bean?.imageUrl)
        // The empty-string fallback for a null bean or field overwrites any text left by the
        // holder's previous item.
        holder.binding.tvIcrItemTitle.text = bean?.title ?: ""
        holder.binding.tvIcrItemDesc.text = bean?.desc ?: ""
        holder.binding.mtvIcre.setMarkType(MarkType.fromString(bean?.markType))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CartoonRecommendViewHolder {
        return CartoonRecommendViewHolder(
            ItemCartoonRecommendBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * Holding the binding lets each bind reach the child views directly.
     */
    class CartoonRecommendViewHolder(val binding: ItemCartoonRecommendBinding) : RecyclerView.ViewHolder(binding.root)
}
