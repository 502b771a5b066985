/*
 * RecyclerView adapter for VIP plan cards. Each bind fills one card from a VipItemsBean and marks
 * it selected when its position equals selectedPosition. It also sets a click listener that
 * reports the card's current position. Nothing in the adapter changes selectedPosition except
 * setSelectedPosition, which does not redraw. The caller must therefore also notify the adapter so
 * the cards rebind with the new selection.
 */
package com.zennora.reader.jinshu.lib_ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_ui.R;

import java.util.List;

/**
 * The VIP plans as a row of cards: title, price, the price before the discount and a tip. One card
 * is selected; a tap tells the listener, which decides whether to move the selection.
 */
public class VipCardItemAdapter extends RecyclerView.Adapter<VipCardItemAdapter.CardHolder> {

    public interface Listener {
        void onItemSelected(int position);
    }

    public final Context context;
    public final List<VipListRespBean.DataBean.VipItemsBean> items;
    public final Listener listener;
    /**
     * Index into items of the highlighted card. A value outside 0 to size-1 highlights no card.
     */
    public int selectedPosition;

    public VipCardItemAdapter(Context context, List<VipListRespBean.DataBean.VipItemsBean> items, int selectedPosition, Listener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * Only stores the index. Nothing redraws until the caller notifies the adapter of the changed
     * rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_ui_item_vip_card, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        VipListRespBean.DataBean.VipItemsBean item = items.get(position);
        // Selection is shown through the view's selected state, which the card layout's drawables
        // can react to.
        holder.itemView.setSelected(position == selectedPosition);
        holder.title.setText(item.getTitle());
        // Both prices are converted from cents by UnitUtils.formatCentsSmart and then inserted
        // into the yuan price string.
        holder.realPrice.setText(context.getString(R.string.lib_ui_price_yuan, UnitUtils.formatCentsSmart(item.getReal_price())));
        holder.price.setText(context.getString(R.string.lib_ui_price_yuan, UnitUtils.formatCentsSmart(item.getPrice())));
        // The flag is ORed onto the existing paint flags, so the strike-through is added without
        // clearing any other flag.
        holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tips.setText(item.getTips());
        // Null or empty tips hide the tip view completely, so it takes up no space.
        holder.tips.setVisibility(TextUtils.isEmpty(item.getTips()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, so a card that moved
            // after binding reports its current index. NO_POSITION, which a pending removal can
            // return, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemSelected(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the four text views once per holder.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView realPrice;
        public final TextView price;
        public final TextView tips;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vip_card_title);
            realPrice = itemView.findViewById(R.id.vip_card_real_price);
            price = itemView.findViewById(R.id.vip_card_price);
            tips = itemView.findViewById(R.id.vip_card_tips);
        }
    }
}
