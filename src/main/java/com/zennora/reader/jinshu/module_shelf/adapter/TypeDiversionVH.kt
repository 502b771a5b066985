/*
 * Shelf list holder keeping the diversion item binding, with the binding's root as the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionBinding

class TypeDiversionVH(val binding: ShelfItemDiversionBinding) : RecyclerView.ViewHolder(binding.root)
