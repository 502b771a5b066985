/*
 * Binding base for the tag collect item layout that exposes no views as fields, so callers reach
 * its content only through getRoot. The inflate overloads build the tree from
 * R.layout.ws_layout_tag_collect_item, and bind wraps an existing tree. Each returns an instance
 * of a concrete subclass.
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
 * A drama of a tag with its collect button.
 */
public abstract class WsLayoutTagCollectItemBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because no ids are mapped to fields; it only passes the component,
     * the root and the observed-field count up.
     */
    public WsLayoutTagCollectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutTagCollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutTagCollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutTagCollectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_tag_collect_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutTagCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false returns the root detached, and the caller must add it to a
        // parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutTagCollectItemBinding bind(@NonNull View view) {
        return (WsLayoutTagCollectItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_tag_collect_item);
    }
}
