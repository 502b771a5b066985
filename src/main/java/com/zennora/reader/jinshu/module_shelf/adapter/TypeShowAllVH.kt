/*
 * Shelf list holder keeping the show-all item binding; its root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemShowAllBinding

class TypeShowAllVH(val binding: ShelfItemShowAllBinding) : RecyclerView.ViewHolder(binding.root)
