/*
 * Creates bindings for the ws_layout_go_collection_guide_view layout, which has no view fields, so
 * children are reached through getRoot(). The shorter inflate overloads supply the default
 * component and any missing parent or attach arguments, then reach the four-argument overload that
 * inflates the layout. bind wraps a view tree that was inflated elsewhere.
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
 * The guide to the collection page.
 */
public abstract class WsLayoutGoCollectionGuideViewBinding extends ViewDataBinding {
    /**
     * No views are passed in, because the class stores none.
     */
    public WsLayoutGoCollectionGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutGoCollectionGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutGoCollectionGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutGoCollectionGuideViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_go_collection_guide_view, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutGoCollectionGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutGoCollectionGuideViewBinding bind(@NonNull View view) {
        // The layout id selects the binding class, so the view must come from
        // ws_layout_go_collection_guide_view.
        return (WsLayoutGoCollectionGuideViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_go_collection_guide_view);
    }
}
