/*
 * Declares the binding for friends_tab_item, a layout with no bound variables or view fields, so
 * it adds only the inflate and bind entry points. Each overload resolves to inflateInternal or the
 * shared bind lookup, using the default component unless one is given.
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
 * Binding of friends_tab_item.
 */
public abstract class FriendsTabItemBinding extends ViewDataBinding {
    /**
     * The implementation passes zero local fields, since nothing observable is registered.
     */
    protected FriendsTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FriendsTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendsTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FriendsTabItemBinding>inflateInternal(inflater, R.layout.friends_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static FriendsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FriendsTabItemBinding bind(@NonNull View view) {
        // The view must be the root of friends_tab_item for the cast to hold.
        return (FriendsTabItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.friends_tab_item);
    }
}
