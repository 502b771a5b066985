/*
 * Lists payment ways in a quick adapter whose rows are data-bound item_charge_payway layouts:
 * onCreateViewHolder inflates each row and onBindViewHolder sets icon, label and selection from
 * the item.
 */
package com.zennora.reader.wangshu.ui.activity.charge

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.databinding.ItemChargePaywayBinding

class PaywayAdapter :
    BaseQuickAdapter<ChargeWayItemBean, DataBindingHolder<ItemChargePaywayBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemChargePaywayBinding>,
        position: Int,
        item: ChargeWayItemBean?
    ) {
        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        item?.let {
            // Only the exact string wechat picks the first image and label; any other icon,
            // including null, gets the second pair.
            if (it.icon == "wechat") {
                holder.binding.ivPayIcon.setImageResource(R.mipmap.ws_ic_wechat_pay)
                holder.binding.ivPayName.text = "微信充值"
            } else {
                holder.binding.ivPayIcon.setImageResource(R.mipmap.ws_ic_zhifubao)
                holder.binding.ivPayName.text = "支付宝充值"
            }

            // Only a value of exactly 1 marks the row selected; 0, 2 or any other value clears it.
            holder.binding.rootLayout.isSelected = it.is_selected == 1
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemChargePaywayBinding> {
        return DataBindingHolder(R.layout.item_charge_payway, parent);
    }
}
