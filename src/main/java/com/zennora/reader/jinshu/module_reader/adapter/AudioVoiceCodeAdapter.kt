/*
 * Shows voice names in a RecyclerView through a multi-item adapter that has a single view type.
 * Items are typed as Any, and one listener both inflates each row's binding and fills the row's
 * text from AudioInfo.VoiceInfo items.
 */
package com.zennora.reader.jinshu.module_reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo
import com.zennora.reader.jinshu.module_reader.databinding.ReaderAudioVoiceCodeItemBinding

class AudioVoiceCodeAdapter : BaseMultiItemAdapter<Any>() {

    /**
     * The value matters only in that addItemType and onItemViewType must use the same number.
     */
    private val voiceViewType = 1

    private val voiceItemListener = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VoiceHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VoiceHolder {
            // The row is inflated from the application context returned by Utils.getApp(), not the
            // context passed in, with attachToRoot false because RecyclerView attaches rows
            // itself.
            val binding = ReaderAudioVoiceCodeItemBinding.inflate(
                LayoutInflater.from(Utils.getApp()),
                parent,
                false
            )
            return VoiceHolder(binding)
        }

        override fun onBind(holder: VoiceHolder, position: Int, item: Any?) {
            // Items of any other type leave the row's text untouched.
            if (item is AudioInfo.VoiceInfo) {
                holder.binding.voiceNameText.text = item.voice_name
            }
        }

    }

    /**
     * Every position maps to voiceViewType whatever the item is, so all items go through
     * voiceItemListener.
     */
    init {
        //绑定 voiceViewType type 对应的 item 和 delegate
        addItemType(voiceViewType, VoiceHolder::class.java, voiceItemListener).onItemViewType { _, _ ->
            voiceViewType
        }
    }

    /**
     * Keeps the binding so that onBind can reach the row's views directly.
     */
    class VoiceHolder(val binding: ReaderAudioVoiceCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
