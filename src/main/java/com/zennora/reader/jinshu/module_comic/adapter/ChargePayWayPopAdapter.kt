/*
 * Binds payment-method rows, choosing the icon and title from the item's icon string and marking
 * the selected method.
 */
package com.zennora.reader.jinshu.module_comic.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean
import com.zennora.reader.jinshu.module_comic.R
import com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutChargePaywayItemBinding

class ChargePayWayPopAdapter : BaseQuickAdapter<ChargeWayItemBean?, DataBindingHolder<ComicLayoutChargePaywayItemBinding>>(
) {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ComicLayoutChargePaywayItemBinding>,
        position: Int,
        item: ChargeWayItemBean?
    ) {
        if (item != null) {
            // Only the exact string "wechat" picks WeChat Pay. Any other value, including null or
            // a different case, falls through to Alipay.
            if (item.icon == "wechat") {
                holder.binding.ivIcon.setImageResource(R.mipmap.ws_ic_wechat_pay)
                holder.binding.tvName.text = "微信充值"
            }else{
               holder.binding.ivIcon.setImageResource(R.mipmap.ws_ic_zhifubao)
                holder.binding.tvName.text = "支付宝充值"
            }

            // A value of 1 marks this method as chosen; any other value clears it. A null item
            // leaves the row unchanged.
            holder.binding.selectView.isSelected = item.is_selected == 1
        }
        
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ComicLayoutChargePaywayItemBinding> {
        return DataBindingHolder(R.layout.comic_layout_charge_payway_item, parent)
    }
}
