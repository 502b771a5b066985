/*
 * Shows each book card's cover and name in a grid and reports a show event on every bind, tagged
 * with the position code and the card's book_id sent as comic_id.
 */
package com.zennora.reader.jinshu.module_comic.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.module_comic.R
import com.zennora.reader.jinshu.module_comic.data.bean.BookBean
import org.json.JSONObject

/**
 * A grid of comic or novel cards on the comic detail (cover and name); each card shown is reported
 * under the list's position code.
 */
class ComicDetailAdapter : BaseQuickAdapter<BookBean, QuickViewHolder>() {

    /**
     * Stays null until setPosCode runs, and a null code is passed to the report as is, so set it
     * before the first items bind.
     */
    private var posCode: String? = null

    fun setPosCode(posCode: String) {
        this.posCode = posCode
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BookBean?) {
        item ?: return
        ImageBindingAdapter.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.cover, R.mipmap.default_book_cover, false, 4)
        holder.setText(R.id.tv_name, item.name)
        val ext = JSONObject()
        ext.put("comic_id", item.book_id)
        // Runs on each bind, so a card scrolled away and back is reported again. A null item
        // returns early and reports nothing.
        NewStat.getInstance().recordShow(null, "wkr402", "wkr40202", posCode, null, System.currentTimeMillis(), ext)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.comic_item_detail_book, parent)
    }
}
