/*
 * Shelf list holder keeping the single-line recommendation item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentTabulationBinding

class TypeRecommendContentTabulationVH(val binding: ShelfItemRecommendContentTabulationBinding) : RecyclerView.ViewHolder(binding.root)
