/*
 * Declares the phone login layout's binding: fourteen view references fixed at construction, and
 * two bindable variables, a state holder and a click proxy. The constructor only stores the views
 * it is given. OtherActivityBindingImpl locates those views and implements the abstract setters,
 * so other code reaches the views through these fields.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

/**
 * Binding of layout other_activity (generated form): the phone login page's views with an id.
 */
public abstract class OtherActivityBinding extends ViewDataBinding {
    /**
     * Several views are typed as plain View, so callers need a cast for any widget-specific method
     * on them.
     */
    @NonNull
    public final View buttonBack;
    @NonNull
    public final TextView tvLoginTip;
    @NonNull
    public final TextView tvRebindTip;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final View ivClearPhoneNum;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final TextView tvResendSms;
    @NonNull
    public final TextView btnSmsSubmit;
    @NonNull
    public final TextView btnLoginSubmit;
    @NonNull
    public final View clApplyLayer;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final View layoutOtherLogin;
    @NonNull
    public final View ivLoginWx;

    @Bindable
    protected OtherActivity.OtherActivityStates mVm;
    @Bindable
    protected ClickProxy mClick;

    /**
     * The parameter order must match the order in which OtherActivityBindingImpl passes bindings
     * entries 1 to 14. Swapping two parameters of the same type would still compile but bind the
     * wrong view.
     */
    protected OtherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View buttonBack,
                                   TextView tvLoginTip, TextView tvRebindTip, EditText etPhoneNum, View ivClearPhoneNum,
                                   EditText etSmsCode, TextView tvResendSms, TextView btnSmsSubmit, TextView btnLoginSubmit,
                                   View clApplyLayer, CheckBox cbAgree, TextView tvAgreement, View layoutOtherLogin,
                                   View ivLoginWx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.tvLoginTip = tvLoginTip;
        this.tvRebindTip = tvRebindTip;
        this.etPhoneNum = etPhoneNum;
        this.ivClearPhoneNum = ivClearPhoneNum;
        this.etSmsCode = etSmsCode;
        this.tvResendSms = tvResendSms;
        this.btnSmsSubmit = btnSmsSubmit;
        this.btnLoginSubmit = btnLoginSubmit;
        this.clApplyLayer = clApplyLayer;
        this.cbAgree = cbAgree;
        this.tvAgreement = tvAgreement;
        this.layoutOtherLogin = layoutOtherLogin;
        this.ivLoginWx = ivLoginWx;
    }

    public abstract void setVm(@Nullable OtherActivity.OtherActivityStates vm);

    /**
     * A null proxy makes the next binding pass give each clickable view a null listener, as
     * OtherActivityBindingImpl shows.
     */
    public abstract void setClick(@Nullable ClickProxy click);
}
