/*
 * Gives the account-deletion verification screen typed access to its code field, back icon,
 * get-code text and next text. It also carries three bindable inputs: the screen states, a click
 * proxy and a text-change proxy. The static inflate and bind methods create or attach a binding
 * for layout ws_activity_account_delete_verify through ViewDataBinding.
 * WsActivityAccountDeleteVerifyBindingImpl extends this class, fills these fields and applies the
 * inputs when bindings execute.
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
 * Account deletion, verification step.
 */
public abstract class WsActivityAccountDeleteVerifyBinding extends ViewDataBinding {
    /**
     * WsActivityAccountDeleteVerifyBindingImpl adds mTextChangeProxy to this field as a text
     * watcher and removes it again.
     */
    @NonNull
    public final android.widget.EditText wsSettingEtAccountDeleteVerify;

    @NonNull
    public final android.widget.ImageView wsSettingIvAccountDeleteBack;

    @NonNull
    public final android.widget.TextView wsSettingTvAccountDeleteVerifyGet;

    @NonNull
    public final android.widget.TextView wsTvSettingAccountDeleteNext1;

    @Bindable
    public com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates mStates;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mTextChangeProxy;

    /**
     * The four views are positional, and the last two are both TextViews, so swapping them
     * compiles but stores the wrong view.
     */
    public WsActivityAccountDeleteVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText wsSettingEtAccountDeleteVerify,
            android.widget.ImageView wsSettingIvAccountDeleteBack,
            android.widget.TextView wsSettingTvAccountDeleteVerifyGet,
            android.widget.TextView wsTvSettingAccountDeleteNext1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wsSettingEtAccountDeleteVerify = wsSettingEtAccountDeleteVerify;
        this.wsSettingIvAccountDeleteBack = wsSettingIvAccountDeleteBack;
        this.wsSettingTvAccountDeleteVerifyGet = wsSettingTvAccountDeleteVerifyGet;
        this.wsTvSettingAccountDeleteNext1 = wsTvSettingAccountDeleteNext1;
    }

    public abstract void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates states);

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    public abstract void setTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy textChangeProxy);

    /**
     * Uses the default binding component; with attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the data binding library maps this layout id to a subclass of
        // this binding.
        return (WsActivityAccountDeleteVerifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_activity_account_delete_verify, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivityAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, layout params that need a parent are not applied to the
        // inflated root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivityAccountDeleteVerifyBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default binding component.
        return (WsActivityAccountDeleteVerifyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_account_delete_verify);
    }
}
