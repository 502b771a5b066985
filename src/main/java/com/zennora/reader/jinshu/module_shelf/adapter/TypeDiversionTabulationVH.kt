/*
 * Shelf list holder that keeps the diversion tabulation item binding so callers can reach its
 * views; the binding's root is the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionTabulationBinding

class TypeDiversionTabulationVH(val binding: ShelfItemDiversionTabulationBinding) : RecyclerView.ViewHolder(binding.root)
