/*
 * onCreateViewHolder inflates getLayoutResId() through DataBindingUtil and wraps the binding in a
 * BindingHolder. onBindViewHolder hands that binding, the item at the position and the position to
 * onBindItem, then flushes the bindings. Rows come from the public items list, which callers
 * change directly.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one data-bound layout: subclasses give the layout and bind an
 * item to its row's binding.
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<B>> {
    /**
     * The backing list. getItemCount reads its size, so any edit needs a matching notify call.
     */
    public final List<M> items = new ArrayList<>();

    protected abstract int getLayoutResId();

    /**
     * Runs before executePendingBindings, so values set here are shown in the same bind.
     */
    protected abstract void onBindItem(B binding, M item, int position);

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        // Throws IndexOutOfBoundsException if items shrank without a notify call.
        onBindItem(holder.binding, items.get(position), position);
        // Applies pending bindings now, so the row is filled before it is measured rather than on
        // the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static nested class, so holders keep no reference to the adapter.
     */
    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
