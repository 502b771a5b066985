/*
 * Shelf list holder keeping the empty shelf item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemEmptyBinding

class TypeEmptyVH(val binding: ShelfItemEmptyBinding) : RecyclerView.ViewHolder(binding.root)
