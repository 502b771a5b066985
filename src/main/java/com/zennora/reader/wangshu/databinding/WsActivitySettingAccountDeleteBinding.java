/*
 * Declares the binding for the account-deletion settings screen. It holds four views as fields: a
 * back image, an agree row, an agreement text and a next text. It also holds two bindable
 * variables, a states object and a click proxy. Instances come from the static inflate or bind
 * methods, which hand the layout to ViewDataBinding. WsActivitySettingAccountDeleteBindingImpl
 * then implements the two setters and pushes the variable values into the views.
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
 * Account deletion.
 */
public abstract class WsActivitySettingAccountDeleteBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the slots found in the layout; each of the four views here
     * is a click target wired to the click proxy.
     */
    @NonNull
    public final android.widget.ImageView wsSettingIvAccountDeleteBack;

    @NonNull
    public final android.widget.LinearLayout wsLlSettingAccountDeleteAgree;

    @NonNull
    public final android.widget.TextView wsTvSettingAccountDeleteAgreement1;

    @NonNull
    public final android.widget.TextView wsTvSettingAccountDeleteNext1;

    /**
     * Either variable may be null, which the setters accept; the subclass reads these fields when
     * it binds.
     */
    @Bindable
    public com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity.AccountDeleteStates mStates;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and the four views
     * arrive already found in the layout.
     */
    public WsActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView wsSettingIvAccountDeleteBack,
            android.widget.LinearLayout wsLlSettingAccountDeleteAgree,
            android.widget.TextView wsTvSettingAccountDeleteAgreement1,
            android.widget.TextView wsTvSettingAccountDeleteNext1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wsSettingIvAccountDeleteBack = wsSettingIvAccountDeleteBack;
        this.wsLlSettingAccountDeleteAgree = wsLlSettingAccountDeleteAgree;
        this.wsTvSettingAccountDeleteAgreement1 = wsTvSettingAccountDeleteAgreement1;
        this.wsTvSettingAccountDeleteNext1 = wsTvSettingAccountDeleteNext1;
    }

    public abstract void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity.AccountDeleteStates states);

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The two shorter overloads route here with the default binding component, which may be null.
     */
    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsActivitySettingAccountDeleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_activity_setting_account_delete, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached and no parent supplies layout
     * params for the root.
     */
    @NonNull
    public static WsActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static WsActivitySettingAccountDeleteBinding bind(@NonNull View view) {
        return (WsActivitySettingAccountDeleteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_setting_account_delete);
    }
}
