/*
 * Binds each withdraw tier into one text view, showing its money in yuan. It also sets the view's
 * selected state from the bean, so the layout can style the chosen tier.
 */
package com.zennora.reader.jinshu.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.ext.formatDecimal
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.WithdrawItemBean

/**
 * The withdraw page's tiers: each shows its amount in yuan and is marked while chosen.
 */
class WithdrawItemAdapter : BaseQuickAdapter<WithdrawItemBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WithdrawItemBean?) {
        item ?: return
        val money = holder.getView<TextView>(R.id.tv_iwl_money)
        // money is in hundredths of a yuan, so 1000 becomes 10.0 before formatDecimal turns it
        // into text and 元 is appended.
        money.text = "${(item.money / 100.0).formatDecimal()}元"
        money.isSelected = item.isSelected
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_withdraw_layout, parent)
}
