/*
 * Declares the view handles of the mine page's settings layout: two text views, for account and
 * version. It also holds a bindable click-listener slot whose setter the concrete binding
 * supplies. The static inflate overloads all lead to the four-argument one, which inflates the
 * layout resource through ViewDataBinding.inflateInternal and casts the result. bind wraps a view
 * already inflated from that layout. Callers reach the views and set the listener through this
 * type, without touching the concrete binding.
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
 * The settings drawer of the mine page.
 */
public abstract class WsLayoutMineSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAccount;

    @NonNull
    public final android.widget.TextView tvVersion;

    @Bindable
    public com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener mListener;

    public WsLayoutMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvAccount,
            android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccount = tvAccount;
        this.tvVersion = tvVersion;
    }

    public abstract void setListener(@Nullable com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener listener);

    @NonNull
    public static WsLayoutMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutMineSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_mine_setting, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached. The root's layout_
        // attributes in the XML are not applied until it is added to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutMineSettingBinding bind(@NonNull View view) {
        return (WsLayoutMineSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_mine_setting);
    }
}
