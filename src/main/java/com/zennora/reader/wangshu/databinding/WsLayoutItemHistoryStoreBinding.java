/*
 * Exposes the six views of the ws_layout_item_history_store row as final fields, and creates
 * instances either by inflating that layout or by attaching to a view that already holds it. The
 * three inflate overloads all end in the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal; bind uses the same id on an existing view. The constructor
 * receives views that the subclass has already looked up, so each field is set once and never
 * reassigned.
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
 * One read story in the history list.
 */
public abstract class WsLayoutItemHistoryStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvOrderData;

    @NonNull
    public final android.widget.TextView tvCollect;

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.ImageView ivMore;

    /**
     * Stores views already located by the subclass, in the order ivCover, tvName, tvOrderData,
     * tvCollect, ivSelect, ivMore. _localFieldCount goes to ViewDataBinding; the subclass passes 0
     * because it observes no fields.
     */
    public WsLayoutItemHistoryStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvName,
            android.widget.TextView tvOrderData,
            android.widget.TextView tvCollect,
            android.widget.ImageView ivSelect,
            android.widget.ImageView ivMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvOrderData = tvOrderData;
        this.tvCollect = tvCollect;
        this.ivSelect = ivSelect;
        this.ivMore = ivMore;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
     * params and the caller adds the view itself.
     */
    @NonNull
    public static WsLayoutItemHistoryStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemHistoryStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemHistoryStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_history_store, root, attachToRoot, component);
    }

    /**
     * With no parent, the row is inflated without parent layout params and is left detached.
     */
    @NonNull
    public static WsLayoutItemHistoryStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, since the result is cast to this type.
     */
    public static WsLayoutItemHistoryStoreBinding bind(@NonNull View view) {
        return (WsLayoutItemHistoryStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_history_store);
    }
}
