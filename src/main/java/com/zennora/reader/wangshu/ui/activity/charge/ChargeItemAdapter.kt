/*
 * Binds each recharge price tier into a grid cell whose look follows the item's is_selected flag.
 * This way ChargeCenterActivity's click handler only needs to rewrite the flags and call
 * notifyDataSetChanged.
 */
package com.zennora.reader.wangshu.ui.activity.charge

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.ItemChargeCenterLeverBinding

class ChargeItemAdapter : BaseQuickAdapter<ChargeData.PriceItemBean, DataBindingHolder<ItemChargeCenterLeverBinding>>() {
    override fun onBindViewHolder(holder: DataBindingHolder<ItemChargeCenterLeverBinding>, position: Int, item: ChargeData.PriceItemBean?) {
        // Nothing is bound when the item is null.
        item?.apply {
            holder.binding.itemRoot.isSelected = is_selected == 1
            // TextUtils.isEmpty treats null and "" alike, so the label is hidden in both cases.
            // Visibility is set in both branches because cells are recycled.
            if (TextUtils.isEmpty(item.label_text)) {
                holder.binding.tvLabel.visibility = View.GONE
            } else {
                holder.binding.tvLabel.visibility = View.VISIBLE
                holder.binding.tvLabel.text = item.label_text
            }
            // Shows the number followed by 元, so a price of 6 reads "6 元".
            holder.binding.tvPrice.text = "${item.price} 元"
            holder.binding.tvDesc.text = item.text
            // Selected cells use color_ee5228 for the price and description, and the others use
            // color_333333. Both branches set colors so a recycled cell never keeps its earlier
            // state.
            if (item.is_selected == 1) {
                holder.binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_ee5228))
                holder.binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_ee5228))
            } else {
                holder.binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                holder.binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
        }
    }

    /**
     * Every cell uses the single item_charge_center_lever layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemChargeCenterLeverBinding> {
        return DataBindingHolder(R.layout.item_charge_center_lever, parent)
    }
}
