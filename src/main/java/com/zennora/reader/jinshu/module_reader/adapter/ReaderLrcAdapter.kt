/*
 * Binds each sentence's text. Its isSelect flag sets both the view's selected state and a
 * highlight colour.
 */
package com.zennora.reader.jinshu.module_reader.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.module_reader.R
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderLrcItemBean

/**
 * The audio reader's scrolling text: one row a sentence, the one being read set apart.
 */
class ReaderLrcAdapter : BaseQuickAdapter<ReaderLrcItemBean, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.reader_lrc_item, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReaderLrcItemBean?) {
        val text = holder.getView<TextView>(R.id.tv_lrc_content)
        text.text = item?.content
        // A null item or a false flag gives the unselected state, so a recycled row loses an old
        // highlight.
        text.isSelected = item?.isSelect == true
        // The two colours are fixed ARGB values, converted to Int because Kotlin reads them as
        // Long.
        text.setTextColor(if (item?.isSelect == true) 0xFFFA9B00.toInt() else 0xFF999999.toInt())
    }
}
