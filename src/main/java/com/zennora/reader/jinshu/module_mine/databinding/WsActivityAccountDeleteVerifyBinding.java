/*
 * Abstract binding for ws_activity_account_delete_verify that declares no view fields; it only
 * offers ways to create or attach an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout and a binding component, defaulting to
 * DataBindingUtil's default component where none is passed, and bind wraps an already inflated
 * view. WsActivityAccountDeleteVerifyBindingImpl extends it with the root view and dirty-flag
 * handling.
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
 * Binding of ws_activity_account_delete_verify: the layout is the wangshu shell's too; its mapper binds it first.
 */
public abstract class WsActivityAccountDeleteVerifyBinding extends ViewDataBinding {
    protected WsActivityAccountDeleteVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WsActivityAccountDeleteVerifyBinding>inflateInternal(inflater, R.layout.ws_activity_account_delete_verify, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the returned root has no parent and its layout
        // parameters from the layout are ignored.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivityAccountDeleteVerifyBinding bind(@NonNull View view) {
        return (WsActivityAccountDeleteVerifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_account_delete_verify);
    }
}
