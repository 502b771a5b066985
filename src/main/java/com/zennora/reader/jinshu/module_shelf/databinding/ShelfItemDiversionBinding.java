/*
 * Binds the shelf_item_diversion item, whose one id-bearing view is the cover container
 * coverLayout. The inflate overloads all reach inflateInternal with this layout's id, and the bind
 * overloads reach the base bind. DataBindingUtil's default component is used when none is passed.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_item_diversion: the views with an id.
 */
public abstract class ShelfItemDiversionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout coverLayout;

    /**
     * The subclass supplies coverLayout already cast to FrameLayout and passes 0 observable
     * fields.
     */
    public ShelfItemDiversionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout coverLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = coverLayout;
    }

    /**
     * attachToRoot true adds the item to root; false only borrows layout parameters from root.
     */
    @NonNull
    public static ShelfItemDiversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that the other overloads forward to.
     */
    @NonNull
    @Deprecated
    public static ShelfItemDiversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemDiversionBinding>inflateInternal(inflater, R.layout.shelf_item_diversion, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent.
     */
    @NonNull
    public static ShelfItemDiversionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemDiversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemDiversionBinding>inflateInternal(inflater, R.layout.shelf_item_diversion, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ShelfItemDiversionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemDiversionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (ShelfItemDiversionBinding) bind(component, view, R.layout.shelf_item_diversion);
    }
}
