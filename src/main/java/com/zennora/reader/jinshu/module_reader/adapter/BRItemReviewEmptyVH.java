/*
 * Holder that wraps ReaderItemReviewEmptyVhBinding. The parent constructor inflates it, and the
 * binding constructor wraps an existing one.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewEmptyVhBinding;

/** The holder of the empty-list row in BookReviewAdapter. */
public class BRItemReviewEmptyVH extends RecyclerView.ViewHolder {
    /**
     * The binding of the empty row, whose root is itemView.
     */
    public final ReaderItemReviewEmptyVhBinding binding;

    public BRItemReviewEmptyVH(@NonNull ViewGroup parent) {
        // Uses the parent's context for theming and leaves attaching to RecyclerView.
        this(ReaderItemReviewEmptyVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRItemReviewEmptyVH(@NonNull ReaderItemReviewEmptyVhBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
