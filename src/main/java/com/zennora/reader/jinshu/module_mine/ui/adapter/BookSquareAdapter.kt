/*
 * Binds topic cells from the item_book_square_layout layout. Each non-null topic sets its title
 * text and hands its cover to the loadImage extension for the cover view.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.module_mine.R

/**
 * The book square's topics: cover and title.
 */
class BookSquareAdapter : BaseQuickAdapter<CommonRankItemBean.TopicBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CommonRankItemBean.TopicBean?) {
        // Null items are skipped, leaving whatever the recycled cell last showed.
        item ?: return
        // A null title is shown as empty text.
        holder.setText(R.id.tv_item_book_square_title, item.title ?: "")
        holder.getView<ImageView>(R.id.iv_item_book_square_cover).loadImage(item.cover)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_book_square_layout, parent)
}
