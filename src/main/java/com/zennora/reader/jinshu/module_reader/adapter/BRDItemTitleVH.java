/*
 * Holder that wraps ReaderItemDetailTitleBinding. One constructor inflates it against the parent,
 * and the other reuses an existing binding.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailTitleBinding;

/** The holder of the replies title row in BookReviewDetailAdapter. */
public class BRDItemTitleVH extends RecyclerView.ViewHolder {
    /**
     * Same binding type as BRItemTitleVH, so both adapters share one title layout.
     */
    public final ReaderItemDetailTitleBinding binding;

    public BRDItemTitleVH(@NonNull ViewGroup parent) {
        // Inflated against the parent for layout params but left unattached for RecyclerView to
        // add.
        this(ReaderItemDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRDItemTitleVH(@NonNull ReaderItemDetailTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
