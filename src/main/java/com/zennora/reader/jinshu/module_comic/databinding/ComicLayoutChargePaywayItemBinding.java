/*
 * Keeps typed references to a pay way row's selection view, icon and name. The binding is created
 * by inflating that row's layout or by binding a view already inflated from it, both through the
 * default binding component.
 */
package com.zennora.reader.jinshu.module_comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_comic.R;

/**
 * Binding of layout comic_layout_charge_payway_item (generated form): a pay way of the charge pop.
 */
public abstract class ComicLayoutChargePaywayItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View selectView;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The views come in the order selection view, icon, name.
     */
    protected ComicLayoutChargePaywayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View selectView, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectView = selectView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot true the row is added to root, and with false root only supplies layout
     * params.
     */
    @NonNull
    public static ComicLayoutChargePaywayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ComicLayoutChargePaywayItemBinding>inflateInternal(inflater, R.layout.comic_layout_charge_payway_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComicLayoutChargePaywayItemBinding bind(@NonNull View view) {
        return (ComicLayoutChargePaywayItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comic_layout_charge_payway_item);
    }
}
