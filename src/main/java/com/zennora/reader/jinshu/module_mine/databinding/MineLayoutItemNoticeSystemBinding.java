/*
 * Binding type for the mine_layout_item_notice_system layout, with no child view fields. Each
 * inflate overload ends in inflateInternal with this layout id. bind turns an existing root of
 * this layout into its binding. Callers reach only the root, which is held by the base class.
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
 * Binding of mine_layout_item_notice_system.
 */
public abstract class MineLayoutItemNoticeSystemBinding extends ViewDataBinding {
    /**
     * No views to store: the layout exposes none, and the subclass passes 0 observed fields.
     */
    protected MineLayoutItemNoticeSystemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineLayoutItemNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineLayoutItemNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineLayoutItemNoticeSystemBinding>inflateInternal(inflater, R.layout.mine_layout_item_notice_system, root, attachToRoot, component);
    }

    @NonNull
    public static MineLayoutItemNoticeSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without a parent, so the caller places the root view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineLayoutItemNoticeSystemBinding bind(@NonNull View view) {
        // The view must be the root of this layout, or the binding built for its layout id will
        // not be this type.
        return (MineLayoutItemNoticeSystemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_layout_item_notice_system);
    }
}
