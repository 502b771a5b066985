/*
 * Copies the book's tags into its own list, shows one label per tag, and forwards a tap on a tag
 * to the listener.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailTagItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of the book on its detail page, one label each.
 */
public class DetailTagAdapter extends RecyclerView.Adapter<DetailTagAdapter.TagHolder> {
    public final Context context;
    /**
     * Replaced only through setData, which clears it first, so stale tags never mix with new ones.
     */
    public final List<ReaderQuitReadBean.ListDTO.TagsDTO> tags = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ReaderQuitReadBean.ListDTO.TagsDTO item);
    }

    /**
     * The context is used only to get the inflater for the rows.
     */
    public DetailTagAdapter(Context context) {
        this.context = context;
    }

    /** The book's tags; none clears the row. */
    public void setData(List<ReaderQuitReadBean.ListDTO.TagsDTO> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than the parent's.
        return new TagHolder(ReaderDetailTagItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        ReaderQuitReadBean.ListDTO.TagsDTO item = tags.get(position);
        holder.binding.tvTagName.setText(item.getTagName());
        // The lambda captures the tag bound now, and the listener is checked at tap time, so a tap
        // before setOnItemClickListener does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public final ReaderDetailTagItemBinding binding;

        public TagHolder(ReaderDetailTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
