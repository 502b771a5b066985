/*
 * Shelf list holder keeping the three-cell grid row binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemThreeHolderBinding

class TypeThreeGridVH(val binding: ShelfItemThreeHolderBinding) : RecyclerView.ViewHolder(binding.root)
