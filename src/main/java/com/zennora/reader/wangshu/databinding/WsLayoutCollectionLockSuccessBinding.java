/*
 * Creates bindings for the ws_layout_collection_lock_success layout, which has no view fields, so
 * callers work with getRoot() directly. The shorter inflate overloads add the default component
 * and the missing parent or attach arguments before reaching the four-argument overload that
 * inflates the layout. bind instead wraps a view tree that already exists.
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
 * The unlocked-episode notice.
 */
public abstract class WsLayoutCollectionLockSuccessBinding extends ViewDataBinding {
    /**
     * Only the component, root and slot count are passed on; there are no views to store.
     */
    public WsLayoutCollectionLockSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutCollectionLockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutCollectionLockSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutCollectionLockSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_collection_lock_success, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutCollectionLockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and unattached; the caller has to add the root to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutCollectionLockSuccessBinding bind(@NonNull View view) {
        // The view must have been inflated from ws_layout_collection_lock_success, since the
        // layout id decides which binding class is built.
        return (WsLayoutCollectionLockSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_collection_lock_success);
    }
}
