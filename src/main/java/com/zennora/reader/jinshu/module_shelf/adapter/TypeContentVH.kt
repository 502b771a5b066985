/*
 * Shelf list holder wrapping ShelfItemCotentBinding, whose root is the holder's item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemCotentBinding

class TypeContentVH(val binding: ShelfItemCotentBinding) : RecyclerView.ViewHolder(binding.root)
