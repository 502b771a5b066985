/*
 * Shelf list holder keeping the group content item binding; the binding's root becomes the item
 * view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupContentBinding

class TypeGroupContentVH(val binding: ShelfItemGroupContentBinding) : RecyclerView.ViewHolder(binding.root)
