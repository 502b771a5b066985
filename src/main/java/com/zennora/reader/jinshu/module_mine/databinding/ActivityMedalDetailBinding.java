/*
 * Declares the data-binding type for the medal-detail layout, exposing no views or variables. Each
 * inflate overload routes to ViewDataBinding.inflateInternal with this layout's id. bind wraps an
 * existing view through ViewDataBinding.bind with the default component.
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
 * Binding of activity_medal_detail.
 */
public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
    /**
     * Invoked by the generated subclass with the component, the root and the local field count.
     */
    protected ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the generated subclass as this type.
        return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMedalDetailBinding bind(@NonNull View view) {
        // The view must come from activity_medal_detail, since bind maps it against that layout
        // id.
        return (ActivityMedalDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_medal_detail);
    }
}
