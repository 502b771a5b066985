/*
 * Typed entry points for the ad item layout. The inflate overloads and bind all end in the base
 * ViewDataBinding helpers with this layout's resource id, and the overloads without a component
 * argument pass DataBindingUtil's default component. The class declares no view fields or
 * variables, so the binding gives access only to its root.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_adapter_item_ad: the views with an id.
 */
public abstract class ShelfAdapterItemAdBinding extends ViewDataBinding {

    /**
     * The local field count comes from the subclass, which passes 0 for this layout.
     */
    public ShelfAdapterItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShelfAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates shelf_adapter_item_ad under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ShelfAdapterItemAdBinding>inflateInternal(inflater, R.layout.shelf_adapter_item_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfAdapterItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a parent.
        return ViewDataBinding.<ShelfAdapterItemAdBinding>inflateInternal(inflater, R.layout.shelf_adapter_item_ad, null, false, component);
    }

    public static ShelfAdapterItemAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfAdapterItemAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a shelf_adapter_item_ad inflation for the cast to this type
        // to hold.
        return (ShelfAdapterItemAdBinding) bind(component, view, R.layout.shelf_adapter_item_ad);
    }
}
