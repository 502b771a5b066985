/*
 * Gives typed access to the mine_collection_list_tab_item layout: each inflate overload reaches
 * inflateInternal with that layout id, and bind wraps a view already inflated from it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_collection_list_tab_item.
 */
public abstract class MineCollectionListTabItemBinding extends ViewDataBinding {
    /**
     * No view fields are declared here, so only the component, root view and count of observed
     * local fields go up to ViewDataBinding.
     */
    protected MineCollectionListTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineCollectionListTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineCollectionListTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true; the shorter
        // overloads fill in the default component and, for the one-argument form, no parent.
        return ViewDataBinding.<MineCollectionListTabItemBinding>inflateInternal(inflater, R.layout.mine_collection_list_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineCollectionListTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineCollectionListTabItemBinding bind(@NonNull View view) {
        // The view must have been inflated from mine_collection_list_tab_item, since the binding
        // is looked up for that layout id and then cast.
        return (MineCollectionListTabItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_collection_list_tab_item);
    }
}
