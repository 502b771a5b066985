/*
 * Binds recharge price tiers from ChargeData.PriceItemBean into data-binding rows. Each row shows
 * the selected state, an optional label, the price and a text.
 */
package com.zennora.reader.jinshu.module_comic.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.jinshu.module_comic.R
import com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutChargeCardLeverItemBinding

class ChargeCardPopAdapter: BaseQuickAdapter<ChargeData.PriceItemBean?, DataBindingHolder<ComicLayoutChargeCardLeverItemBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ComicLayoutChargeCardLeverItemBinding>,
        position: Int,
        item: ChargeData.PriceItemBean?
    ) {
       // A null item binds nothing, so the holder keeps whatever its views already showed.
       item?.let { data ->
           holder.binding.itemContainer.isSelected = data.is_selected == 1
           // TextUtils.isEmpty treats both null and "" as empty, and either one hides the label.
           if (TextUtils.isEmpty(data.label_text)) {
               holder.binding.tvLabel.visibility = View.GONE
           }else {
               holder.binding.tvLabel.visibility = View.VISIBLE
               holder.binding.tvLabel.text = data.label_text
           }
           // Shows the price's toString() followed by a space and 元.
           holder.binding.tvPrice.text = data.price.toString()+ " 元"
           holder.binding.tvText.text = data.text
       }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ComicLayoutChargeCardLeverItemBinding> {
        return DataBindingHolder(R.layout.comic_layout_charge_card_lever_item, parent)
    }
}
