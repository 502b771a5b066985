/*
 * Holder that wraps ReaderItemReviewVhBinding, made either by inflating into the parent or from a
 * binding already built.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewVhBinding;

/** The holder of a comment row in BookReviewAdapter. */
public class BRItemReviewVH extends RecyclerView.ViewHolder {
    /**
     * Lets the adapter set the row's views through the binding.
     */
    public final ReaderItemReviewVhBinding binding;

    public BRItemReviewVH(@NonNull ViewGroup parent) {
        // Inflated with the parent for layout params, attachToRoot false so RecyclerView adds it.
        this(ReaderItemReviewVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRItemReviewVH(@NonNull ReaderItemReviewVhBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
