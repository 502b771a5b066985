/*
 * Typed handle for the reader_gold_exchange_vip_pop layout. It holds three final views (a balance
 * text, a LinearLayout for VIP items and a close image) and static factories that inflate the
 * layout or bind an existing view. It declares no bindable variables, so callers fill the views
 * directly.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_gold_exchange_vip_pop (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderGoldExchangeVipPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvGoldBalance;

    /**
     * The binding writes to none of these views; callers set the balance text, fill the container
     * and attach the close handler.
     */
    @NonNull
    public final android.widget.LinearLayout llVipItems;

    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * Views arrive in the layout's id order and are stored as passed.
     */
    protected ReaderGoldExchangeVipPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvGoldBalance, android.widget.LinearLayout llVipItems, android.widget.ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoldBalance = tvGoldBalance;
        this.llVipItems = llVipItems;
        this.ivClose = ivClose;
    }

    @NonNull
    public static ReaderGoldExchangeVipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here and inflate R.layout.reader_gold_exchange_vip_pop, attaching
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static ReaderGoldExchangeVipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderGoldExchangeVipPopBinding>inflateInternal(inflater, R.layout.reader_gold_exchange_vip_pop, root, attachToRoot, component);
    }

    /**
     * No parent and no attach: the caller adds the returned root itself.
     */
    @NonNull
    public static ReaderGoldExchangeVipPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated.
     */
    public static ReaderGoldExchangeVipPopBinding bind(@NonNull View view) {
        return (ReaderGoldExchangeVipPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_gold_exchange_vip_pop);
    }
}
