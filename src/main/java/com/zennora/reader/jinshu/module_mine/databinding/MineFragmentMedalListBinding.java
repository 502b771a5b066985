/*
 * Exposes the medal list layout's RecyclerView as a final field that the constructor sets once.
 * The inflate overloads all end in one inflateInternal call for the medal list resource, with the
 * default component unless the caller supplies one. bind wraps a root that has already been
 * inflated.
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
 * Binding of mine_fragment_medal_list.
 */
public abstract class MineFragmentMedalListBinding extends ViewDataBinding {
    /**
     * Receives the view from slot 1 of the mapped array in the implementation class, and is never
     * reassigned.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMedalList;

    protected MineFragmentMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvMedalList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMedalList = rvMedalList;
    }

    @NonNull
    public static MineFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineFragmentMedalListBinding>inflateInternal(inflater, R.layout.mine_fragment_medal_list, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached: the caller places the root view in its container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentMedalListBinding bind(@NonNull View view) {
        // Attaches a binding to an inflated medal list root; the cast expects this binding type.
        return (MineFragmentMedalListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment_medal_list);
    }
}
