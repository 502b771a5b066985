/*
 * Lists withdrawal tiers and tracks one selected position. setSelectedPosition rebinds the old and
 * new cells, so only the selected cell has its item view marked selected.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CoinCashData;

/**
 * The coin-cash page's withdrawal tiers, one amount (in yuan) a cell; the selected one is marked.
 */
public class CoinCashAdapter extends BaseQuickAdapter<CoinCashData.CashConfigItem, QuickViewHolder> {

    /**
     * Starts at 0, so the first tier is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    /** Marks the tier at position as the chosen one. */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Rebinding the old position clears its mark; choosing the same position again just
        // rebinds that cell twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_adapter_coin_cash, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CoinCashData.CashConfigItem item) {
        // count_value is divided by 100 as a float, so 150 shows 1.5元 and 100 shows 1.0元; a null
        // item shows empty text.
        holder.setText(R.id.tv_cash_amount, item == null ? "" : (item.count_value / 100f) + "元");
        holder.itemView.setSelected(position == selectedPosition);
    }
}
