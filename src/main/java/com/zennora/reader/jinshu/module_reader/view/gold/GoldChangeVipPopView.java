/*
 * Shows the reader's gold balance and, when the pop is created, adds one text row per VIP offer in
 * data.list to llVipItems. A tap on a row dismisses the pop, then hands the balance and that offer
 * to mListener, which is read at tap time and so may be set after creation. Null data shows a
 * balance of 0 and no rows.
 */
package com.zennora.reader.jinshu.module_reader.view.gold;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.ExchangeVipData;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderGoldExchangeVipPopBinding;

/**
 * The pop where a reader exchanges gold for VIP time: the reader's gold and a row for each VIP
 * time on offer. A tap on a row closes the pop and hands the gold and the row to the listener,
 * which exchanges or sends the reader to recharge.
 */
public class GoldChangeVipPopView extends BottomPopupView {

    public interface Listener {
        void onItemClick(int rechargeGold, ExchangeVipData.VipDataItem item);
    }

    public final ExchangeVipData data;
    public Listener mListener;
    /**
     * Bound in onCreate, so it stays null until the pop is first created.
     */
    public ReaderGoldExchangeVipPopBinding binding;

    public GoldChangeVipPopView(@NonNull Activity activity, ExchangeVipData data) {
        super(activity);
        this.data = data;
    }

    public void setMListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_gold_exchange_vip_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view inflated from getImplLayoutId.
        binding = ReaderGoldExchangeVipPopBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Read once, so every row reports the balance as it was at creation even if the gold
        // changes while the pop is open.
        int gold = data != null ? data.user_gold : 0;
        binding.tvGoldBalance.setText(getContext().getString(R.string.reader_gold_balance, gold));
        if (data == null || data.list == null) {
            return;
        }
        for (ExchangeVipData.VipDataItem item : data.list) {
            TextView row = new TextView(getContext());
            // Fills the row's format string with the offer's minutes and gold cost, in that order.
            row.setText(getContext().getString(R.string.reader_gold_exchange_item, item.vip_minute, item.expend_gold));
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            int padding = ScreenUtils.dp2px(10f);
            row.setPadding(0, padding, 0, padding);
            // dismiss runs before the callback, so the listener acts while the pop is already
            // closing.
            row.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(gold, item);
                }
            });
            binding.llVipItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
