/*
 * Backs the choice sheets with one centred text row per label and at most one highlighted row.
 * setRows replaces the labels and the highlighted position together. A tap gives the row's current
 * position to the sheet's callback, which maps it back to its own list.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * The rows of the audio reader's choice sheets (speed, sleep timer, voice): one label a row, the
 * chosen one set apart; a tap hands the row's position on.
 */
class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> labels = new ArrayList<>();
    private final IntConsumer onClick;
    /**
     * -1 means no row is highlighted; any position outside the labels has the same effect.
     */
    private int selected = -1;

    TextRowAdapter(IntConsumer onClick) {
        this.onClick = onClick;
    }

    void setRows(List<String> labels, int selected) {
        this.labels.clear();
        this.labels.addAll(labels);
        // Labels and selection are replaced together before a single full redraw, so no row is
        // drawn with an old selection.
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(labels.get(position));
        // setSelected lets state-based drawables follow the highlight, alongside the colour change
        // below.
        row.setSelected(position == selected);
        row.setTextColor(position == selected ? Color.parseColor("#FFFA9B00") : Color.parseColor("#FF333333"));
        // The position is read at tap time, so it reflects where the row sits after any later
        // changes.
        row.setOnClickListener(v -> onClick.accept(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
