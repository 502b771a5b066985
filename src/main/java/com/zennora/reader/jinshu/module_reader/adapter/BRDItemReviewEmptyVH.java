/*
 * Holder that wraps ReaderItemReviewDetailEmptyVhBinding. It either inflates the row into the
 * given parent or takes a binding the caller already inflated.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewDetailEmptyVhBinding;

/** The holder of the no-replies row in BookReviewDetailAdapter. */
public class BRDItemReviewEmptyVH extends RecyclerView.ViewHolder {
    /**
     * The row's binding, whose root is the holder's itemView.
     */
    public final ReaderItemReviewDetailEmptyVhBinding binding;

    public BRDItemReviewEmptyVH(@NonNull ViewGroup parent) {
        // The inflater comes from the parent's context so the row picks up its theme. The row is
        // not attached, because RecyclerView does that.
        this(ReaderItemReviewDetailEmptyVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRDItemReviewEmptyVH(@NonNull ReaderItemReviewDetailEmptyVhBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
