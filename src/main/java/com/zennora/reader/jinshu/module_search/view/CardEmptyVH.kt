/*
 * RecyclerView holder keeping the empty search result binding, whose root serves as the item view.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_search.databinding.SearchResultEmptyBinding

class CardEmptyVH(val viewBinding: SearchResultEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root)
