/*
 * Holds the views of the screen for managing a continuing charge. These are relative layouts for
 * the background, click area, expiry, amount and payment method; text views for the titles, price,
 * expiry and payment; three click targets; a status bar; and a payment icon. Two bindable fields,
 * a click proxy and the activity's states, sit beside the views. The constructor only copies each
 * view into a final field, so which view lands where depends entirely on the order the caller
 * passes them.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsActivityManageContinueChargeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout bgLayer;

    @NonNull
    public final android.widget.RelativeLayout clickArea;

    /**
     * clickTargetOne and clickTargetTwo are plain TextViews, while clickTargetThree is an
     * AppCompatImageView.
     */
    @NonNull
    public final android.widget.TextView clickTargetOne;

    @NonNull
    public final android.widget.TextView clickTargetTwo;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStartusBar;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView continueChargeTitle;

    @NonNull
    public final android.widget.RelativeLayout expireTimeLayer;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView expireTimeTxt;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView introduceTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clickTargetThree;

    @NonNull
    public final android.widget.RelativeLayout moneyLayer;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView payPrice;

    /**
     * Declared as a plain View, so only View-level properties such as background or visibility
     * apply without a cast.
     */
    @NonNull
    public final android.view.View payWayIcon;

    @NonNull
    public final android.widget.RelativeLayout payWayLayer;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView payWayTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Public, and this class declares no setter for it, so assigning the field directly tells the
     * binding nothing.
     */
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Same as the click proxy: no setter here, and nothing is observed through this field by this
     * class.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.ManageContinueChargeActivity.ManageContinueChargeActivityStates mActivityStates;

    /**
     * Parameters are positional. The five relative layouts, and the four font-padding text views,
     * share types, so swapping two of them would compile but wire the wrong views.
     */
    public WsActivityManageContinueChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout bgLayer,
            android.widget.RelativeLayout clickArea,
            android.widget.TextView clickTargetOne,
            android.widget.TextView clickTargetTwo,
            com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStartusBar,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView continueChargeTitle,
            android.widget.RelativeLayout expireTimeLayer,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView expireTimeTxt,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView introduceTitle,
            androidx.appcompat.widget.AppCompatImageView clickTargetThree,
            android.widget.RelativeLayout moneyLayer,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView payPrice,
            android.view.View payWayIcon,
            android.widget.RelativeLayout payWayLayer,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView payWayTxt,
            androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once here, so the views cannot be replaced after
        // construction.
        this.bgLayer = bgLayer;
        this.clickArea = clickArea;
        this.clickTargetOne = clickTargetOne;
        this.clickTargetTwo = clickTargetTwo;
        this.commonStartusBar = commonStartusBar;
        this.continueChargeTitle = continueChargeTitle;
        this.expireTimeLayer = expireTimeLayer;
        this.expireTimeTxt = expireTimeTxt;
        this.introduceTitle = introduceTitle;
        this.clickTargetThree = clickTargetThree;
        this.moneyLayer = moneyLayer;
        this.payPrice = payPrice;
        this.payWayIcon = payWayIcon;
        this.payWayLayer = payWayLayer;
        this.payWayTxt = payWayTxt;
        this.tvTitle = tvTitle;
    }
}
