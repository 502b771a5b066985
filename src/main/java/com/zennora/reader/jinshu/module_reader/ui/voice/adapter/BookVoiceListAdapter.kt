/*
 * Binds a list of VoiceListBean items, where each row shows the voice name and an icon taken from
 * the bean's drawable resource. Rows are inflated from a data-binding layout and filled on bind.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemBookVoiceListBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListBean

class BookVoiceListAdapter : BaseQuickAdapter<VoiceListBean, DataBindingHolder<ReaderLayoutItemBookVoiceListBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutItemBookVoiceListBinding> {
        return DataBindingHolder(R.layout.reader_layout_item_book_voice_list, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemBookVoiceListBinding>,
        position: Int,
        bean: VoiceListBean?
    ) {
        // A null item returns before touching the views, leaving whatever the recycled row already
        // shows.
        bean ?: return
        holder.binding.apply {
            this.nameText.text = bean.name
            // iconRes is passed to setImageResource, so it must be a drawable resource id.
            this.iconImage.setImageResource(bean.iconRes)
        }
    }


}
