/*
 * Gives typed entry points for the mine_item_cost_list layout. Every inflate overload reaches
 * inflateInternal with that layout id, and bind maps an inflated view through the default
 * component. The class exposes no view fields, and the concrete binding for this layout comes from
 * the data binding mapper.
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
 * Binding of mine_item_cost_list.
 */
public abstract class MineItemCostListBinding extends ViewDataBinding {
    /**
     * The parent uses _localFieldCount to size its observer table; the concrete subclass passes 0.
     */
    protected MineItemCostListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineItemCostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component for callers that omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemCostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for that layout id.
        return ViewDataBinding.<MineItemCostListBinding>inflateInternal(inflater, R.layout.mine_item_cost_list, root, attachToRoot, component);
    }

    @NonNull
    public static MineItemCostListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineItemCostListBinding bind(@NonNull View view) {
        // Casts the general ViewDataBinding result to this layout's type.
        return (MineItemCostListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_item_cost_list);
    }
}
