/*
 * Shows a list of NegativeFeedbackBean reasons as chips, with one TextView per row from the shared
 * reason item layout. Each bean's selected flag drives both the chip's selected state and its
 * background colour. A tap only passes the row's current position to the Listener, and changing
 * which bean is selected and refreshing the list is left to whoever implements it.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.NegativeFeedbackBean;
import com.zennora.reader.jinshu.module_reader.R;

import java.util.List;

/**
 * The report reasons of a comment as a grid of chips; a selected reason is highlighted, and a tap
 * tells the listener the position (the popup decides what is selected).
 */
public class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeAdapter.Holder> {
    public final Context context;
    public final List<NegativeFeedbackBean> list;
    public final Listener listener;

    public ReportTypeAdapter(Context context, List<NegativeFeedbackBean> list, Listener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.reader_review_reason_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NegativeFeedbackBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // Both the selected state and the background are set from the bean on every bind, so a
        // recycled holder never keeps an earlier row's highlight.
        holder.name.setSelected(bean.isSelected());
        holder.name.setBackgroundResource(bean.isSelected() ? R.color.reader_chip_selected_bg : R.color.reader_chip_bg);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after inserts or moves. It is RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                listener.onReportTypeSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface Listener {
        void onReportTypeSelected(int position);
    }
}
