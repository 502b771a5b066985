/*
 * Abstract binding for ws_activity_setting_account_delete that declares no view fields and only
 * provides construction paths. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout and a binding component, which is DataBindingUtil's default one unless the
 * caller passes another. bind wraps a view that was already inflated.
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
 * Binding of ws_activity_setting_account_delete: the layout is the wangshu shell's too; its mapper binds it first.
 */
public abstract class WsActivitySettingAccountDeleteBinding extends ViewDataBinding {
    /**
     * Protected, so only a subclass can create it; the local field count is handed to
     * ViewDataBinding unchanged.
     */
    protected WsActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WsActivitySettingAccountDeleteBinding>inflateInternal(inflater, R.layout.ws_activity_setting_account_delete, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivitySettingAccountDeleteBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout through the default component and casts
        // the result to this type.
        return (WsActivitySettingAccountDeleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_setting_account_delete);
    }
}
