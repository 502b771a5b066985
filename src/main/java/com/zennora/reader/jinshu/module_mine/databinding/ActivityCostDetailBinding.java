/*
 * Declares the data-binding type for the cost-detail layout, which exposes no views or variables
 * of its own. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id.
 * bind wraps an existing view through ViewDataBinding.bind.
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
 * Binding of activity_cost_detail.
 */
public abstract class ActivityCostDetailBinding extends ViewDataBinding {
    /**
     * Called by the generated subclass with the component, the root and the number of observed
     * local fields.
     */
    protected ActivityCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the generated subclass as this
        // type.
        return ViewDataBinding.<ActivityCostDetailBinding>inflateInternal(inflater, R.layout.activity_cost_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, with the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCostDetailBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_cost_detail, since bind maps it against
        // that layout id.
        return (ActivityCostDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cost_detail);
    }
}
