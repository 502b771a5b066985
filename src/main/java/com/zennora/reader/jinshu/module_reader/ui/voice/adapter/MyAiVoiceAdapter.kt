/*
 * Binds the list of the user's voices, showing each name with one of two tags chosen by where the
 * voice came from.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderMyAiVoiceItemBinding
import com.zennora.reader.jinshu.module_reader.ui.voice.bean.VoiceListBean

class MyAiVoiceAdapter : BaseQuickAdapter<VoiceListBean, DataBindingHolder<ReaderMyAiVoiceItemBinding>>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderMyAiVoiceItemBinding> {
        return DataBindingHolder(R.layout.reader_my_ai_voice_item, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderMyAiVoiceItemBinding>,
        position: Int,
        bean: VoiceListBean?
    ) {
        val binding = holder.binding
        // A null item skips binding entirely, so nameText and both tags keep what the recycled row
        // showed.
        bean?.let {
            binding.nameText.text = bean.name
            // voiceSource 1 shows only the AI tag. Any other value, including 0, shows only the
            // user tag, so exactly one tag is visible.
            binding.aiTag.visibility = if (bean.voiceSource == 1) View.VISIBLE else View.GONE
            binding.userTag.visibility = if (bean.voiceSource == 1) View.GONE else View.VISIBLE
        }
    }

}
