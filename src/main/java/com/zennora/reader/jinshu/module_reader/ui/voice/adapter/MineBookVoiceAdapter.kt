/*
 * Binds the user's books that have voice content, showing a cover, the book name and a count line
 * built from a string resource with currentCount. Covers load through Glide with center crop and
 * fall back to the default cover image.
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
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemMineVoiceBookBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceMineBookBean

class MineBookVoiceAdapter : BaseQuickAdapter<VoiceMineBookBean, DataBindingHolder<ReaderLayoutItemMineVoiceBookBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutItemMineVoiceBookBinding> {
        return DataBindingHolder(R.layout.reader_layout_item_mine_voice_book, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemMineVoiceBookBinding>,
        position: Int,
        bean: VoiceMineBookBean?
    ) {
        bean ?: return
        holder.binding.apply {
            // The default cover serves as the placeholder while loading and as the fallback when
            // bookCover is null.
            Glide.with(context).load(bean.bookCover)
                .transform(MultiTransformation(CenterCrop()))
                .fallback(R.mipmap.default_book_cover)
                .placeholder(R.mipmap.default_book_cover)
                .into(coverImage)
            this.nameText.text = bean.name
            // currentCount is the format argument of the string resource, so its type must match
            // the resource's placeholder.
            countText.text = context.resources.getString(R.string.reader_mine_book_voice_list_update_current_count,bean.currentCount)
        }
    }
}
