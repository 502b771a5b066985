/*
 * Holder for one row built from ReaderItemDetailMainBinding. The parent-taking constructor
 * inflates the row, and the other wraps a binding made elsewhere.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailMainBinding;

/** The holder of the main comment row in BookReviewDetailAdapter. */
public class BRDItemMainVH extends RecyclerView.ViewHolder {
    /**
     * Kept so the adapter can fill the row's views without findViewById.
     */
    public final ReaderItemDetailMainBinding binding;

    public BRDItemMainVH(@NonNull ViewGroup parent) {
        // attachToRoot is false: RecyclerView adds the row itself, but the parent still supplies
        // layout params.
        this(ReaderItemDetailMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BRDItemMainVH(@NonNull ReaderItemDetailMainBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
