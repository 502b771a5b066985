/*
 * Binds shelf books for selection, showing the cover, the name, a chapter count and a selection
 * icon that reflects each ShelfInfoBean's isSelected flag. After toggling isSelected on a bean,
 * the caller can refresh just the selection state with the "select_status" payload.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLayoutItemVoiceBookShelfBinding

class VoiceBookShelfAdapter : BaseQuickAdapter<ShelfInfoBean, DataBindingHolder<ReaderLayoutItemVoiceBookShelfBinding>>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ReaderLayoutItemVoiceBookShelfBinding> {
        return DataBindingHolder(R.layout.reader_layout_item_voice_book_shelf, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemVoiceBookShelfBinding>,
        position: Int,
        bean: ShelfInfoBean?
    ) {
        bean ?: return
        holder.binding.apply {
            Glide.with(context).load(bean.cover)
                .transform(MultiTransformation(CenterCrop()))
                .fallback(R.mipmap.default_book_cover)
                .placeholder(R.mipmap.default_book_cover)
                .into(coverImage)
            this.nameText.text = bean.name
            // A chapterCount of 0 falls back to recommendChapterCount. For example, chapterCount 0
            // with recommendChapterCount 12 shows 12, while chapterCount 30 shows 30 whatever the
            // recommended count is.
            countText.text = context.resources.getString(R.string.reader_mine_book_voice_list_update_current_count,if (bean.chapterCount == 0) bean.recommendChapterCount else bean.chapterCount)
            // Set on every full bind, so a recycled row always reflects the current bean's
            // selection.
            selectIcon.isSelected = bean.isSelected
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ReaderLayoutItemVoiceBookShelfBinding>,
        position: Int,
        bean: ShelfInfoBean?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, bean, payloads)
        payloads.forEach {
            // Payloads must be Strings or the cast throws; only "select_status" has an effect, and
            // other strings are ignored.
            val payload = it as String
            when(payload){
                "select_status" ->{
                    // A null bean skips only this payload and processing continues with the rest.
                    bean ?: return@forEach
                    holder.binding.apply {
                        selectIcon.isSelected = bean.isSelected
                    }
                }
            }
        }
    }
}
