/*
 * Binds the shelf_item_diversion_tabulation item, which has no id-bearing view, so the binding
 * holds only its root through the base class. Each inflate overload reaches inflateInternal with
 * this layout's id, and each bind overload reaches the base bind. DataBindingUtil's default
 * component is used where none is given.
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
 * Binding of layout shelf_item_diversion_tabulation: the views with an id.
 */
public abstract class ShelfItemDiversionTabulationBinding extends ViewDataBinding {

    /**
     * Only the root and the observable field count are passed, as there are no child views to
     * store.
     */
    public ShelfItemDiversionTabulationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the item to root; false only takes layout parameters from root.
     */
    @NonNull
    public static ShelfItemDiversionTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking the component explicitly; the overloads above forward to it.
     */
    @NonNull
    @Deprecated
    public static ShelfItemDiversionTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemDiversionTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_diversion_tabulation, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent.
     */
    @NonNull
    public static ShelfItemDiversionTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemDiversionTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemDiversionTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_diversion_tabulation, null, false, component);
    }

    /**
     * Creates the binding for an already inflated view of this layout.
     */
    public static ShelfItemDiversionTabulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemDiversionTabulationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemDiversionTabulationBinding) bind(component, view, R.layout.shelf_item_diversion_tabulation);
    }
}
