/*
 * Binds CartoonChoiceItemBean entries into RecyclerView rows. Each row is inflated from
 * ItemCartoonChoiceLayoutBinding, and its holder keeps that binding so binding needs no view
 * lookups.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonChoiceItemBean
import com.zennora.reader.jinshu.module_novel.databinding.ItemCartoonChoiceLayoutBinding

class CartoonChoiceAdapter : BaseQuickAdapter<CartoonChoiceItemBean, CartoonChoiceAdapter.CartoonChoiceViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CartoonChoiceViewHolder {
        val view = ItemCartoonChoiceLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return CartoonChoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartoonChoiceViewHolder, position: Int, item: CartoonChoiceItemBean?) {
        // A null item leaves the recycled row untouched, so it keeps the cover and text from the
        // item it showed before.
        if (item == null) return
        holder.binding.iciCover.loadImage(holder.binding.iciCover, coverImg = item.coverImage)
        // A null title or desc becomes an empty string, so a reused row never shows the previous
        // item's text.
        holder.binding.iciName.text = item.title ?: ""
        holder.binding.iciDesc.text = item.desc ?: ""
    }


    class CartoonChoiceViewHolder(val binding: ItemCartoonChoiceLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
