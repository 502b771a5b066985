/*
 * Binds voice search results, filling each row's cover image from the book details nested in the
 * result bean; no text fields are set here.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemVoiceSearchResultBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.SearchContentBean

class SearchResultAdapter : BaseQuickAdapter<SearchContentBean, DataBindingHolder<ReaderLayoutItemVoiceSearchResultBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutItemVoiceSearchResultBinding> {
        return DataBindingHolder(R.layout.reader_layout_item_voice_search_result,parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemVoiceSearchResultBinding>,
        position: Int,
        bean: SearchContentBean?
    ) {
        bean ?: return
        holder.binding.apply {
            // When bookDetailBean is null any pending request is cleared and the default cover is
            // shown.
            bean.bookDetailBean?.let {
                // Center crop fills the cover frame. The default cover is shown while loading and
                // when cover is null.
                Glide.with(context).load(it.cover)
                    .transform(MultiTransformation(CenterCrop()))
                    .fallback(R.mipmap.default_book_cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .into(coverImage)
            } ?: run {
                Glide.with(context).clear(coverImage)
                coverImage.setImageResource(R.mipmap.default_book_cover)
            }
        }
    }
}
