/*
 * Keeps typed references to a price card's four views (its container, label, price and text) and
 * creates the binding either by inflating the card layout or by binding a view already inflated
 * from it. Both paths go through the default binding component.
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
 * Binding of layout comic_layout_charge_card_lever_item (generated form): a price card of the charge pop.
 */
public abstract class ComicLayoutChargeCardLeverItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View itemContainer;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvText;

    /**
     * The views arrive in the order container, label, price, text, and a subclass must pass them
     * in that order.
     */
    protected ComicLayoutChargeCardLeverItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View itemContainer, android.widget.TextView tvLabel, android.widget.TextView tvPrice, android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.tvText = tvText;
    }

    /**
     * With attachToRoot true the card is added to root, and with false root only supplies layout
     * params.
     */
    @NonNull
    public static ComicLayoutChargeCardLeverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ComicLayoutChargeCardLeverItemBinding>inflateInternal(inflater, R.layout.comic_layout_charge_card_lever_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to come from the price card layout, whose id is passed along with it.
     */
    public static ComicLayoutChargeCardLeverItemBinding bind(@NonNull View view) {
        return (ComicLayoutChargeCardLeverItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comic_layout_charge_card_lever_item);
    }
}
