/*
 * RecyclerView holder keeping the small book card binding, whose root becomes the holder's item
 * view.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookSmallCardBinding

class CardSmallBookVH(val viewBinding: SearchResultBookSmallCardBinding) : RecyclerView.ViewHolder(
    viewBinding.root
)
