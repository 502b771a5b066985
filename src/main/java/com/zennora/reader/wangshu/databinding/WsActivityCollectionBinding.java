/*
 * Binds the collection screen's layout, which holds a single frame container. It offers three ways
 * to inflate the layout and one to bind a view that is already inflated. Every inflate overload
 * ends in the four-argument one, which asks ViewDataBinding to inflate the layout resource and
 * casts the result to this type. The shorter forms fill in the default binding component, and the
 * one-argument form also passes no parent and no attach.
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
 * The collection page: the collection fragment in the container.
 */
public abstract class WsActivityCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    public WsActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static WsActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, which stays null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller attaches the
        // returned root view.
        return (WsActivityCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_activity_collection, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivityCollectionBinding bind(@NonNull View view) {
        // The view must come from this layout; the layout id lets ViewDataBinding check it and
        // build the matching binding.
        return (WsActivityCollectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_collection);
    }
}
