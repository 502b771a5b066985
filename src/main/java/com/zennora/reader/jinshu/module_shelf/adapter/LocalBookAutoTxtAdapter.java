/*
 * Shows the rows of a folder or scan result from a map of position to LocalTxtInfo, binding one
 * item layout in one of three ways: a folder that reports taps, a book already on the shelf with
 * no checkbox, or a book that can be checked. The adapter writes back into the caller's
 * LocalTxtInfo objects: checking sets their checked flag, and refreshItems marks them as shelved.
 * Every check change and folder tap reaches the owner through OnItemOperationListener, using the
 * row's position at that moment.
 */
package com.zennora.reader.jinshu.module_shelf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.data.bean.LocalTxtInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The rows of the local-book import pages, keyed by position: a folder (tapped to open) or a txt
 * file (checked to add it; a book already on the shelf says so and cannot be checked).
 */
public class LocalBookAutoTxtAdapter extends RecyclerView.Adapter<LocalBookAutoTxtAdapter.Holder> {

    public interface OnItemOperationListener {
        void onItemChecked(int position, LocalTxtInfo info, boolean isChecked);

        void onItemClick(int position, LocalTxtInfo info);
    }

    private final OnItemOperationListener listener;
    /**
     * Keys are expected to run from 0 to size-1, because getItemCount returns the map size and
     * binding looks rows up by adapter position.
     */
    private HashMap<Integer, LocalTxtInfo> data;

    public LocalBookAutoTxtAdapter(OnItemOperationListener listener, HashMap<Integer, LocalTxtInfo> data) {
        this.listener = listener;
        this.data = data;
    }

    public void setData(HashMap<Integer, LocalTxtInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Redraws the rows at these positions (books that went on the shelf are shown so, unchecked). */
    public void refreshItems(List<Integer> positions) {
        for (Integer position : positions) {
            // A position with no entry is still redrawn. Its bind finds null and returns early.
            LocalTxtInfo info = data == null ? null : data.get(position);
            if (info != null) {
                info.setInBookShelf(true);
                info.setChecked(false);
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null map counts as an empty list.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shelf_item_local_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalTxtInfo info = data.get(position);
        if (info == null) {
            return;
        }
        holder.name.setText(info.getName());
        // Drops the listener left by the holder's previous row first. Otherwise setChecked below,
        // or a recycled checkbox, would report a check change for the wrong LocalTxtInfo.
        holder.check.setOnCheckedChangeListener(null);
        if (info.isDirectory()) {
            holder.info.setText(info.getLocalTxtNumber());
            holder.check.setVisibility(View.GONE);
            // The position is read at click time, not captured at bind, so it stays right after
            // other rows move.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition(), info));
            return;
        }
        // Tapping the row of a book not on the shelf toggles the checkbox. That fires the change
        // listener set below, so row taps and box taps report through one path.
        holder.itemView.setOnClickListener(v -> {
            if (!info.isInBookShelf()) {
                holder.check.toggle();
            }
        });
        // The listener stays cleared from above, so a shelved book never reports a check.
        if (info.isInBookShelf()) {
            holder.info.setText(R.string.shelf_local_in_shelf);
            holder.check.setVisibility(View.GONE);
            return;
        }
        holder.info.setText(info.getSize() + "  " + info.getModifyTime());
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setChecked(info.isChecked());
        // Set after setChecked, so only the user's changes are reported.
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            info.setChecked(isChecked);
            listener.onItemChecked(holder.getBindingAdapterPosition(), info, isChecked);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            info = itemView.findViewById(R.id.tv_info);
            check = itemView.findViewById(R.id.cb_check);
        }
    }
}
