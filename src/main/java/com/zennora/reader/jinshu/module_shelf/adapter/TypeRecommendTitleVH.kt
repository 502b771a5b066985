/*
 * Shelf list holder keeping the recommend title item binding; its root is passed up as the item
 * view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendTitleBinding

class TypeRecommendTitleVH(val binding: ShelfItemRecommendTitleBinding) : RecyclerView.ViewHolder(binding.root)
