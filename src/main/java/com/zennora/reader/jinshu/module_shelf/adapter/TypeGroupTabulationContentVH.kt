/*
 * Shelf list holder built on ShelfItemGroupTabulationBinding, exposing the binding and using its
 * root as the item view.
 */
package com.zennora.reader.jinshu.module_shelf.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupTabulationBinding

class TypeGroupTabulationContentVH(val binding: ShelfItemGroupTabulationBinding) : RecyclerView.ViewHolder(binding.root)
