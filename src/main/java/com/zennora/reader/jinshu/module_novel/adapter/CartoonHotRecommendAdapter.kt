/*
 * Lists hot cartoon recommendations with a cover, texts, a flag label and a bookshelf button whose
 * label and colour follow isInBookStack. The full bind sets every field from the bean. The payload
 * overload lets a caller that notifies an item change with PROPERTY_BOOK_STACK_STATE_ADDED switch
 * only the button to its added state, without reloading the cover or texts.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotRecommendBean
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonHotRecommendLayoutBinding

class CartoonHotRecommendAdapter : BaseQuickAdapter<CartoonHotRecommendBean, CartoonHotRecommendAdapter.CartoonHotRecommendViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CartoonHotRecommendViewHolder {
        val view = ItemCartoonHotRecommendLayoutBinding.inflate(LayoutInflater.from(context),
            parent, false)
        return CartoonHotRecommendViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartoonHotRecommendViewHolder, position: Int, item: CartoonHotRecommendBean?) {
        if (item == null) return
        holder.binding.ivIchrItemImage.loadImage(holder.binding.ivIchrItemImage, coverImg = item.coverImage)
        holder.binding.tvIchrItemTitle.text = item.title ?: ""
        holder.binding.tvIchrItemDesc.text = item.desc ?: ""
        holder.binding.tvIchrItemFlagText.text = item.flagText ?: ""
        // isInBookStack is nullable, so null counts as not on the shelf and gets the orange add
        // label, while true gets the grey added label.
        if (item.isInBookStack == true) {
            holder.binding.tvIchrItemAddLocal.text = "已加入书架"
            holder.binding.tvIchrItemAddLocal.setTextColor(Color.parseColor("#666666"))
        } else {
            holder.binding.tvIchrItemAddLocal.text = "加入书架"
            holder.binding.tvIchrItemAddLocal.setTextColor(Color.parseColor("#EE5228"))
        }
    }

    override fun onBindViewHolder(
        holder: CartoonHotRecommendViewHolder,
        position: Int,
        item: CartoonHotRecommendBean?,
        payloads: List<Any>
    ) {
        // Each payload is cast to String, and only PROPERTY_BOOK_STACK_STATE_ADDED changes the
        // row; other strings are ignored. The item is not read here, so the cover and texts stay
        // as they were last bound.
        payloads.forEach {
            when(it as String){
                PROPERTY_BOOK_STACK_STATE_ADDED-> {
                    holder.binding.tvIchrItemAddLocal.text = "已加入书架"
                    holder.binding.tvIchrItemAddLocal.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }

    class CartoonHotRecommendViewHolder(val binding: ItemCartoonHotRecommendLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object{
        /**
         * Payload key that must match the one sent with the item-changed notification for the
         * partial update above to apply.
         */
        const val PROPERTY_BOOK_STACK_STATE_ADDED = "property_book_stack_state_added"
    }
}
