/*
 * RecyclerView holder that uses the big book card binding's root as its item view and keeps the
 * binding.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookBigCardBinding

class CardBigBookVH(val viewBinding: SearchResultBookBigCardBinding) : RecyclerView.ViewHolder(
    viewBinding.root
)
