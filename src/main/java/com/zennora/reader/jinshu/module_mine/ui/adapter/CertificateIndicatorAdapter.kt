package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.module_mine.R

/** An indicator dot of the certificate detail: whether its page is the one shown. */
class CertificateIndicatorBean(var select: Boolean)

/**
 * The dots under the certificate pages, one a level: the shown page's dot is wide, and the dots of
 * the levels held (up to the current level) are gold, the others grey.
 */
class CertificateIndicatorAdapter : BaseQuickAdapter<CertificateIndicatorBean, QuickViewHolder>() {

    private var currentLevel = 0

    fun setCurrentLevel(level: Int) {
        currentLevel = level
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CertificateIndicatorBean?) {
        item ?: return
        val dot = holder.getView<android.view.View>(R.id.v_certificate_indicator)
        dot.layoutParams = dot.layoutParams.apply {
            width = dot.resources.getDimensionPixelSize(if (item.select) R.dimen.ui_dp20 else R.dimen.ui_dp14)
        }
        dot.setBackgroundColor(if (currentLevel >= position + 1) 0xFFFFCD9E.toInt() else 0xFF8A8A8A.toInt())
        dot.isSelected = item.select
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_certificate_indicator, parent)
}
