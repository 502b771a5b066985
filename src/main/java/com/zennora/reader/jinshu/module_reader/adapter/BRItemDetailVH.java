/*
 * Holder that wraps ReaderBookDetailVhBinding. It inflates from the parent's context or wraps a
 * binding passed in.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookDetailVhBinding;

/** The holder of the book row in BookReviewAdapter. */
public class BRItemDetailVH extends RecyclerView.ViewHolder {
    /**
     * The row's binding, whose root becomes itemView.
     */
    public final ReaderBookDetailVhBinding binding;

    public BRItemDetailVH(@NonNull ViewGroup parent) {
        // Unattached inflation: RecyclerView adds the row, and the parent gives it layout params.
        this(ReaderBookDetailVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRItemDetailVH(@NonNull ReaderBookDetailVhBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
