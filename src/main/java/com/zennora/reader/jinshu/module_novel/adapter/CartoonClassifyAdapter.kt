/*
 * Shows CartoonListResponse.CartoonItemBean entries as rows with a cover, name, description, a
 * serialization flag and a mark badge. onCreateViewHolder inflates ItemCartoonClsLayoutBinding
 * once per holder, and onBindViewHolder rewrites every field on each bind.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonListResponse
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonClsLayoutBinding

class CartoonClassifyAdapter : BaseQuickAdapter<CartoonListResponse.CartoonItemBean,
    CartoonClassifyAdapter.CartoonClassifyViewHolder>() {
    override fun onBindViewHolder(holder: CartoonClassifyViewHolder, position: Int,
                         item: CartoonListResponse.CartoonItemBean?) {
        // A null item is not skipped here. Every field is still set: a null cover, empty texts,
        // the ongoing flag, and whatever MarkType.convert returns for null.
        holder.binding.ivIcclCover.loadImage(holder.binding.ivIcclCover, coverImg = item?.cover)
        holder.binding.tvIcclTitle.text = item?.name ?: ""
        holder.binding.tvIcclDesc.text = item?.description ?: ""
        // A finish value of exactly 1 picks the finished label. A value of 0, null or any other
        // number, such as 2, picks the ongoing label.
        holder.binding.tvIcclFlag.text = if ((item?.finish ?: 0) == 1) "已完结" else "连载中"
        holder.binding.mtvIccl.setMarkType(MarkType.convert(item?.markType))
    }

    override fun onCreateViewHolder(context: Context,
                                    parent: ViewGroup,
                                    viewType: Int): CartoonClassifyViewHolder {
        val binding: ItemCartoonClsLayoutBinding =
            ItemCartoonClsLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return CartoonClassifyViewHolder(binding)
    }


    class CartoonClassifyViewHolder(val binding: ItemCartoonClsLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
