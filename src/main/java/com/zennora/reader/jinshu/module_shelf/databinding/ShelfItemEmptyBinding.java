/*
 * Binds the shelf_item_empty item and exposes its two id-bearing text views. Every inflate
 * overload reaches inflateInternal with R.layout.shelf_item_empty, and every bind overload reaches
 * the base bind for that id. DataBindingUtil's default component is used when none is passed.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_item_empty: the views with an id.
 */
public abstract class ShelfItemEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEmptyImportBook;
    @NonNull
    public final TextView tvEmptyGotoBookstore;

    /**
     * Both text views arrive already cast; the subclass passes 0 observable fields.
     */
    public ShelfItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmptyImportBook, TextView tvEmptyGotoBookstore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmptyImportBook = tvEmptyImportBook;
        this.tvEmptyGotoBookstore = tvEmptyGotoBookstore;
    }

    /**
     * attachToRoot true adds the item to root; false only uses root for layout parameters.
     */
    @NonNull
    public static ShelfItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that the shorter overloads forward to.
     */
    @NonNull
    @Deprecated
    public static ShelfItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemEmptyBinding>inflateInternal(inflater, R.layout.shelf_item_empty, root, attachToRoot, component);
    }

    /**
     * Inflates without any parent.
     */
    @NonNull
    public static ShelfItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemEmptyBinding>inflateInternal(inflater, R.layout.shelf_item_empty, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, inflating nothing.
     */
    public static ShelfItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast.
        return (ShelfItemEmptyBinding) bind(component, view, R.layout.shelf_item_empty);
    }
}
