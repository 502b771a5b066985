/*
 * Gives callers a typed binding for the coin cash row, with direct access to its amount text view.
 * The inflate overloads converge on the four-argument form, which inflates the layout by resource
 * id through the data binding runtime. bind wraps a view that was already inflated.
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
 * Binding of mine_adapter_coin_cash.
 */
public abstract class MineAdapterCoinCashBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that the subclass maps under
     * R.id.tv_cash_amount.
     */
    @NonNull
    public final android.widget.TextView tvCashAmount;

    protected MineAdapterCoinCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCashAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCashAmount = tvCashAmount;
    }

    @NonNull
    public static MineAdapterCoinCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineAdapterCoinCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineAdapterCoinCashBinding>inflateInternal(inflater, R.layout.mine_adapter_coin_cash, root, attachToRoot, component);
    }

    @NonNull
    public static MineAdapterCoinCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root comes back detached and
        // unattached to any container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineAdapterCoinCashBinding bind(@NonNull View view) {
        return (MineAdapterCoinCashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_adapter_coin_cash);
    }
}
