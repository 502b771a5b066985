/*
 * Shelf list holder keeping the folded list item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldTabulationBinding

class TypeFoldTabulationVH(val binding: ShelfItemFoldTabulationBinding) : RecyclerView.ViewHolder(binding.root)
