/*
 * Binds CartoonRankItemBean entries from CartoonRankWrapperBean into rows of the item_cartoon_rank
 * layout. Each holder is inflated once in onCreateViewHolder. onBindViewHolder rebinds it whenever
 * RecyclerView reuses it for another position, so every bind must set all four views: cover image,
 * name, description and mark.
 */
package com.zennora.reader.jinshu.module_novel.adapter.cartoon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonRankWrapperBean
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonRankBinding

class CartoonRankItemAdapter :
    BaseQuickAdapter<CartoonRankWrapperBean.CartoonRankItemBean, CartoonRankItemAdapter.CartoonItemViewHolder>() {

    override fun onBindViewHolder(
        holder: CartoonItemViewHolder,
        position: Int,
        bean: CartoonRankWrapperBean.CartoonRankItemBean?
    ) {
        holder.binding.ivIcItemImage.loadImage(bean?.image)
        // Rank items use name and image fields rather than CartoonLikeBean's title and imageUrl.
        // Null values become an empty string so reused rows drop stale text.
        holder.binding.tvIcrItemTitle.text = bean?.name ?: ""
        holder.binding.tvIcrItemDesc.text = bean?.desc ?: ""
        holder.binding.mtvIcr.setMarkType(MarkType.fromString(bean?.markType))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CartoonItemViewHolder {
        // Inflated against the parent without attaching, so the root's layout attributes are applied;
        // RecyclerView attaches the view itself.
        return CartoonItemViewHolder(
            ItemCartoonRankBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    class CartoonItemViewHolder(val binding: ItemCartoonRankBinding) :
        RecyclerView.ViewHolder(binding.root)
}
