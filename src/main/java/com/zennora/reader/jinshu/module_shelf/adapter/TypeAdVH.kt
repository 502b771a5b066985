/*
 * Shelf RecyclerView holder keeping the ad item binding; its root serves as the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfAdapterItemAdBinding

class TypeAdVH(val binding: ShelfAdapterItemAdBinding) : RecyclerView.ViewHolder(
    binding.root
)
