/*
 * Shelf list holder keeping the folded-cover item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldBinding

class TypeFoldVH(val binding: ShelfItemFoldBinding) : RecyclerView.ViewHolder(binding.root)
