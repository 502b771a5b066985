/*
 * Abstract binding for summary_list_item_header that exposes no view fields, only construction
 * paths. The three inflate overloads narrow to the four-argument one, which passes this layout,
 * the parent, the attach flag and a component to ViewDataBinding.inflateInternal; bind wraps an
 * existing view with the default component. SummaryListItemHeaderBindingImpl is the subclass that
 * carries the rebinding state.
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
 * Binding of summary_list_item_header.
 */
public abstract class SummaryListItemHeaderBinding extends ViewDataBinding {
    protected SummaryListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SummaryListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so a caller only chooses the parent and whether to
        // attach to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SummaryListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SummaryListItemHeaderBinding>inflateInternal(inflater, R.layout.summary_list_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static SummaryListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SummaryListItemHeaderBinding bind(@NonNull View view) {
        return (SummaryListItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.summary_list_item_header);
    }
}
