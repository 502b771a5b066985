/*
 * Binds the certificate levels grid. Each non-null level shows its name and image, and the whole
 * cell is dimmed when the user lacks that level.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.ext.loadImage
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.CertificateBean

/**
 * The certificates page's levels: picture and name, faded while the user does not have the level.
 */
class CertificateWrapperAdapter : BaseQuickAdapter<CertificateBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CertificateBean?) {
        item ?: return
        // A null name is shown as empty text.
        holder.setText(R.id.tv_item_certificate_name, item.name ?: "")
        holder.getView<ImageView>(R.id.iv_item_certificate).loadImage(item.image)
        // Alpha is set on every bind in both directions, so a recycled cell never keeps another
        // level's fade: isGot true gives 1, and false gives 0.4.
        holder.itemView.alpha = if (item.isGot) 1f else 0.4f
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_certificate_layout, parent)
}
