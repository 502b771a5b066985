/*
 * Holds typed references to the two views of the ws_rank_type_hot layout, a title TextView and a
 * RecyclerView. Every static inflate overload and bind go through ViewDataBinding, which creates
 * the concrete binding for this layout and casts it to this type. The constructor only stores the
 * views it is handed.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The hot rank row: a title over a horizontal list.
 */
public abstract class WsRankTypeHotBinding extends ViewDataBinding {
    /**
     * Filled from the view that the concrete subclass finds at slot 1 of its bindings array.
     */
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Views arrive in a fixed order that must match the casts in the subclass constructor, and the
     * local field count goes straight to ViewDataBinding.
     */
    public WsRankTypeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WsRankTypeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTypeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsRankTypeHotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_hot, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTypeHotBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
        // caller adds the root to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTypeHotBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new tree.
        return (WsRankTypeHotBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_type_hot);
    }
}
