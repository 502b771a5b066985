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
 * Binding of login_holder_activity.
 */
public abstract class LoginHolderActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClosePpw;

    @NonNull
    public final android.widget.ImageView ivCloseCpw;

    @NonNull
    public final android.widget.TextView buttonBackPw;

    @NonNull
    public final android.widget.Button btnWxLoginCpw;

    @NonNull
    public final android.widget.ImageView ivWxLoginPw;

    @NonNull
    public final android.widget.Button btnWxLoginPpw;

    @NonNull
    public final android.widget.TextView tvGotoOtherPpw;

    @NonNull
    public final android.widget.ImageView ivGotoOtherPw;

    @Bindable
    protected java.lang.Object mViewModel;

    @Bindable
    protected java.lang.Object mClickProxy;

    protected LoginHolderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivClosePpw,
            android.widget.ImageView ivCloseCpw,
            android.widget.TextView buttonBackPw,
            android.widget.Button btnWxLoginCpw,
            android.widget.ImageView ivWxLoginPw,
            android.widget.Button btnWxLoginPpw,
            android.widget.TextView tvGotoOtherPpw,
            android.widget.ImageView ivGotoOtherPw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClosePpw = ivClosePpw;
        this.ivCloseCpw = ivCloseCpw;
        this.buttonBackPw = buttonBackPw;
        this.btnWxLoginCpw = btnWxLoginCpw;
        this.ivWxLoginPw = ivWxLoginPw;
        this.btnWxLoginPpw = btnWxLoginPpw;
        this.tvGotoOtherPpw = tvGotoOtherPpw;
        this.ivGotoOtherPw = ivGotoOtherPw;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginHolderActivityBinding>inflateInternal(inflater, R.layout.login_holder_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginHolderActivityBinding bind(@NonNull View view) {
        return (LoginHolderActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_holder_activity);
    }
}
