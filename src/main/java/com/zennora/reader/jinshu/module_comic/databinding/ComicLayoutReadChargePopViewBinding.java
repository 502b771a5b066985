/*
 * Keeps typed references to the charge pop's nine views: the close button, balance text, price and
 * pay way lists, agreement check box with its tip and agreement texts, confirm button and loading
 * view. The binding is made by inflating the pop layout or by binding a view already inflated from
 * it, in both cases with the default binding component.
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
 * Binding of layout comic_layout_read_charge_pop_view (generated form): the charge pop: balance, price and pay-way lists, agreement, confirm and loading.
 */
public abstract class ComicLayoutReadChargePopViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPrice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayWay;
    @NonNull
    public final android.widget.CheckBox cbAgreement;
    @NonNull
    public final android.widget.TextView tvAgreeTip;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvConfirmPay;
    @NonNull
    public final android.view.View loadingView;

    /**
     * The nine views must be passed in field order, close button first and loading view last, and
     * the local field count goes to the base constructor.
     */
    protected ComicLayoutReadChargePopViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvBalance, androidx.recyclerview.widget.RecyclerView rvPrice, androidx.recyclerview.widget.RecyclerView rvPayWay, android.widget.CheckBox cbAgreement, android.widget.TextView tvAgreeTip, android.widget.TextView tvAgreement, android.widget.TextView tvConfirmPay, android.view.View loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvBalance = tvBalance;
        this.rvPrice = rvPrice;
        this.rvPayWay = rvPayWay;
        this.cbAgreement = cbAgreement;
        this.tvAgreeTip = tvAgreeTip;
        this.tvAgreement = tvAgreement;
        this.tvConfirmPay = tvConfirmPay;
        this.loadingView = loadingView;
    }

    /**
     * With attachToRoot false the pop's root is returned unattached and root only supplies layout
     * params. With true it is added to root.
     */
    @NonNull
    public static ComicLayoutReadChargePopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ComicLayoutReadChargePopViewBinding>inflateInternal(inflater, R.layout.comic_layout_read_charge_pop_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the charge pop layout, whose id is passed along with it.
     */
    public static ComicLayoutReadChargePopViewBinding bind(@NonNull View view) {
        return (ComicLayoutReadChargePopViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comic_layout_read_charge_pop_view);
    }
}
