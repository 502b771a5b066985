/*
 * Declares the data-binding type for the medal-share layout, with no views or variables of its
 * own. The inflate overloads end in ViewDataBinding.inflateInternal with this layout's id. bind
 * wraps an existing view through ViewDataBinding.bind.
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
 * Binding of activity_medal_share.
 */
public abstract class ActivityMedalShareBinding extends ViewDataBinding {
    /**
     * Called by the generated subclass with the component, the root and the observed local field
     * count.
     */
    protected ActivityMedalShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_medal_share and returns the generated subclass as this type.
        return ViewDataBinding.<ActivityMedalShareBinding>inflateInternal(inflater, R.layout.activity_medal_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMedalShareBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_medal_share, since bind maps it against
        // that layout id.
        return (ActivityMedalShareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_medal_share);
    }
}
