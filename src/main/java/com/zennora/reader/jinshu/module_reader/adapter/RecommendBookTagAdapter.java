/*
 * Binds each tag of a recommended book to a label in a RecyclerView. The adapter keeps the
 * inflater and list it is given, inflates one tag binding per holder, and sets each holder's text
 * to the tag name at its position.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRecommendTagBinding;

import java.util.List;

/**
 * The tags of a book recommended at a chapter's end, one label each.
 */
public class RecommendBookTagAdapter extends RecyclerView.Adapter<RecommendBookTagAdapter.TagHolder> {
    public final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and read at bind time, so changes show only after the
     * RecyclerView is notified.
     */
    public final List<ReaderQuitReadBean.ListDTO.TagsDTO> tags;

    public RecommendBookTagAdapter(LayoutInflater inflater, List<ReaderQuitReadBean.ListDTO.TagsDTO> tags) {
        this.inflater = inflater;
        this.tags = tags;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the root itself.
        return new TagHolder(ReaderRecommendTagBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        holder.binding.tvTag.setText(tags.get(position).tag_name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return tags == null ? 0 : tags.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public final ReaderRecommendTagBinding binding;

        public TagHolder(ReaderRecommendTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
