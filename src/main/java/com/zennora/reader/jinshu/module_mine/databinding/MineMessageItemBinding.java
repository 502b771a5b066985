/*
 * Declares the binding type for the mine_message_item layout, which exposes no child views and no
 * variables. The inflate overloads converge on inflateInternal with R.layout.mine_message_item,
 * passing the default DataBindingComponent when the caller gives none. bind wraps a view that has
 * already been inflated from that layout.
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
 * Binding of mine_message_item.
 */
public abstract class MineMessageItemBinding extends ViewDataBinding {
    /**
     * Forwards the field count unchanged to ViewDataBinding.
     */
    protected MineMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The single overload that actually inflates; both of the others forward to it.
        return ViewDataBinding.<MineMessageItemBinding>inflateInternal(inflater, R.layout.mine_message_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineMessageItemBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from mine_message_item.
        return (MineMessageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_message_item);
    }
}
