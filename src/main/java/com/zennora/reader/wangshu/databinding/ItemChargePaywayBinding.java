/*
 * Holds the three id-bearing views of one item_charge_payway row: the row itself, an icon
 * ImageView and a name TextView. It provides inflate and bind entry points, with no bindable
 * variables. Component-less inflate calls forward to the four-argument one with DataBindingUtil's
 * default component, which asks ViewDataBinding.inflateInternal for the layout and casts the
 * result.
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
 * One way to pay.
 */
public abstract class ItemChargePaywayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView ivPayIcon;

    /**
     * Declared as a TextView, unlike ivPayIcon, so text can be set on it without a cast.
     */
    @NonNull
    public final android.widget.TextView ivPayName;

    /**
     * The views are stored once and cannot change, since the fields are final.
     */
    public ItemChargePaywayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout,
            android.widget.ImageView ivPayIcon,
            android.widget.TextView ivPayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivPayIcon = ivPayIcon;
        this.ivPayName = ivPayName;
    }

    @NonNull
    public static ItemChargePaywayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on item_charge_payway producing this binding type.
     */
    @NonNull
    public static ItemChargePaywayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChargePaywayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_payway, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root
     * itself.
     */
    @NonNull
    public static ItemChargePaywayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_charge_payway, using the default component.
     */
    public static ItemChargePaywayBinding bind(@NonNull View view) {
        return (ItemChargePaywayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge_payway);
    }
}
