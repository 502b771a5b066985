/*
 * Shelf list holder keeping the filtered-empty item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItmeEmtyType3Binding

class TypeEmptyFilterType3VH(val binding: ShelfItmeEmtyType3Binding) : RecyclerView.ViewHolder(binding.root)
