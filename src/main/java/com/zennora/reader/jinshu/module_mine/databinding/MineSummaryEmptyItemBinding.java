/*
 * Declares the binding type for mine_summary_empty_item, adding no view fields or variables. Each
 * inflate overload ends in inflateInternal with R.layout.mine_summary_empty_item, the shorter ones
 * supplying the default component, a null parent or no attach. bind wraps a view that already
 * roots this layout.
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
 * Binding of mine_summary_empty_item.
 */
public abstract class MineSummaryEmptyItemBinding extends ViewDataBinding {
    /**
     * MineSummaryEmptyItemBindingImpl passes 0 here, so no observable fields are watched.
     */
    protected MineSummaryEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineSummaryEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSummaryEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineSummaryEmptyItemBinding>inflateInternal(inflater, R.layout.mine_summary_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineSummaryEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against a container, and
        // the view is returned detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineSummaryEmptyItemBinding bind(@NonNull View view) {
        return (MineSummaryEmptyItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_summary_empty_item);
    }
}
