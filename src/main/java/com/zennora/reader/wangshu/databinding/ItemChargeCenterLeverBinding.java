/*
 * Holds the four id-bearing views of the item_charge_center_lever layout: a row, plus price, label
 * and description texts. It also provides static inflate and bind entry points. The overloads
 * without a component forward to the four-argument inflate with DataBindingUtil's default
 * component, which asks ViewDataBinding.inflateInternal for the layout and casts the result. No
 * bindable variables are declared, so callers set the texts directly on these fields.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * One charge level: price, label and description.
 */
public abstract class ItemChargeCenterLeverBinding extends ViewDataBinding {
    /**
     * This row sits at index 1 of the mapped views, separate from the layout's outer root at index
     * 0.
     */
    @NonNull
    public final android.widget.LinearLayout itemRoot;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * The three TextViews share a type, so a subclass that passes them out of order still compiles
     * but fills the wrong fields.
     */
    public ItemChargeCenterLeverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout itemRoot,
            android.widget.TextView tvPrice,
            android.widget.TextView tvLabel,
            android.widget.TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.tvPrice = tvPrice;
        this.tvLabel = tvLabel;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static ItemChargeCenterLeverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChargeCenterLeverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_charge_center_lever producing this binding type.
        return (ItemChargeCenterLeverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_center_lever, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root
     * itself.
     */
    @NonNull
    public static ItemChargeCenterLeverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_charge_center_lever, using the default component.
     */
    public static ItemChargeCenterLeverBinding bind(@NonNull View view) {
        return (ItemChargeCenterLeverBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge_center_lever);
    }
}
