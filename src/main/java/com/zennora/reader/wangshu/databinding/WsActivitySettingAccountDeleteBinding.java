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
 * Account deletion.
 */
public abstract class WsActivitySettingAccountDeleteBinding extends ViewDataBinding {
    public WsActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsActivitySettingAccountDeleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_activity_setting_account_delete, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivitySettingAccountDeleteBinding bind(@NonNull View view) {
        return (WsActivitySettingAccountDeleteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_setting_account_delete);
    }
}
