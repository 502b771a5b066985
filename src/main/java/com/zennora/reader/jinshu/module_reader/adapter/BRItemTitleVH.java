/*
 * Holder that wraps ReaderItemDetailTitleBinding. It inflates the row against the parent or wraps
 * a given binding.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailTitleBinding;

/** The holder of the title row in BookReviewAdapter. */
public class BRItemTitleVH extends RecyclerView.ViewHolder {
    /**
     * Same layout binding as BRDItemTitleVH, shared by both review adapters.
     */
    public final ReaderItemDetailTitleBinding binding;

    public BRItemTitleVH(@NonNull ViewGroup parent) {
        // Not attached here; RecyclerView adds the row after creation.
        this(ReaderItemDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRItemTitleVH(@NonNull ReaderItemDetailTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
