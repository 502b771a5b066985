/*
 * Binds order history rows: an optional month header, a pay-way line with the formatted amount,
 * the creation time and the pay title. A row shows the month header only when its itemType is 1
 * and it carries a non-empty month string.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemOrderBinding;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderHistoryItemBean, DataBindingHolder<WsLayoutItemOrderBinding>> {

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemOrderBinding> holder, int position, @Nullable OrderHistoryItemBean item) {
        if (item == null) {
            return;
        }


        // Both conditions must hold; the else branch hides the header so a recycled row doesn't
        // keep a previous one.
        if ((item.getItemType() == 1) && !StringUtils.isEmpty(item.getOrderMonth())) {
            holder.getBinding().tvMonth.setVisibility(View.VISIBLE);
            holder.getBinding().tvMonth.setText(item.getOrderMonth());
        } else {
            holder.getBinding().tvMonth.setVisibility(View.GONE);
        }
        // Fills ws_order_history_item_pay_way with payWay and the amount passed through
        // UnitUtils.formatAmount.
        holder.getBinding().tvPayWay.setText(getContext().getResources().getString(R.string.ws_order_history_item_pay_way, item.payWay, UnitUtils.formatAmount(item.amount)));
        // createdTime is treated as seconds; multiplying by the long literal 1000L turns it into
        // milliseconds in long arithmetic, e.g. 1 becomes 1000.
        holder.getBinding().tvTime.setText(TimeUtils.formatDateTime(item.createdTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.getBinding().tvTitle.setText(item.payTitle);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemOrderBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_order, parent);
    }
}
