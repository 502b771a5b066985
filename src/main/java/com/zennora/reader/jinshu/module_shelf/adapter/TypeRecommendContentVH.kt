/*
 * Shelf list holder keeping the recommend content item binding, whose root is the holder's item
 * view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentBinding

class TypeRecommendContentVH(val binding: ShelfItemRecommendContentBinding) : RecyclerView.ViewHolder(binding.root)
