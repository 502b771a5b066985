/*
 * Holder that wraps ReaderItemDetailVhBinding. It is built either by inflating into a parent or
 * from a ready binding.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailVhBinding;

/** The holder of a reply row in BookReviewDetailAdapter. */
public class BRDItemVH extends RecyclerView.ViewHolder {
    /**
     * Gives the adapter direct access to the row's views.
     */
    public final ReaderItemDetailVhBinding binding;

    public BRDItemVH(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // provides layout params.
        this(ReaderItemDetailVhBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRDItemVH(@NonNull ReaderItemDetailVhBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
