/*
 * Declares the binding type for the mine_medal_tab_layout layout, which exposes three TextViews: a
 * label and two line views. The constructor stores the views that the generated subclass pulls
 * from its bindings array. The inflate overloads all reach inflateInternal with the default
 * DataBindingComponent when none is given, and bind wraps a view that has already been inflated.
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
 * Binding of mine_medal_tab_layout.
 */
public abstract class MineMedalTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMedalLab;

    @NonNull
    public final android.widget.TextView viewMedalLineInaction;

    @NonNull
    public final android.widget.TextView viewMedalLineAction;

    protected MineMedalTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvMedalLab,
            android.widget.TextView viewMedalLineInaction,
            android.widget.TextView viewMedalLineAction) {
        // The views are assigned only after ViewDataBinding has been set up with its field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMedalLab = tvMedalLab;
        this.viewMedalLineInaction = viewMedalLineInaction;
        this.viewMedalLineAction = viewMedalLineAction;
    }

    @NonNull
    public static MineMedalTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineMedalTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload does the inflating; the other two forward to it.
        return ViewDataBinding.<MineMedalTabLayoutBinding>inflateInternal(inflater, R.layout.mine_medal_tab_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MineMedalTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns a view with no parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineMedalTabLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from mine_medal_tab_layout.
        return (MineMedalTabLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_medal_tab_layout);
    }
}
