/*
 * Shelf list holder wrapping the content tabulation item binding and using its root as the item
 * view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemContentTabulationBinding

class TypeContentTabulationVH(val binding: ShelfItemContentTabulationBinding) : RecyclerView.ViewHolder(binding.root)
