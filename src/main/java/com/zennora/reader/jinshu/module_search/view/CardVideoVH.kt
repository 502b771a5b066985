/*
 * RecyclerView holder keeping the video result binding; the binding's root is the item view.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_search.databinding.SearchResultVideoBinding

class CardVideoVH(val viewBinding: SearchResultVideoBinding) : RecyclerView.ViewHolder(viewBinding.root)
