/*
 * Binds one page per certificate level from the item_certificate_page layout. Each non-null
 * CertificateBean sets its certificate name as the page's text, and Glide loads its image url into
 * the page's picture.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.CertificateBean

/**
 * The certificate detail's pages, one a level: the level's picture and name.
 */
class CertificatePagerAdapter : BaseQuickAdapter<CertificateBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CertificateBean?) {
        // A null item is skipped, so a recycled page keeps its previous name and picture.
        item ?: return
        holder.setText(R.id.tv_certificate_page_name, item.getCertiName())
        // Glide.with(itemView) ties the request to the activity or fragment hosting the view.
        Glide.with(holder.itemView).load(item.getImageUrl()).into(holder.getView<ImageView>(R.id.iv_certificate_page))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_certificate_page, parent)
}
