/*
 * Declares the privacy popup's binding: three text views stored once by the constructor and no
 * bindable variables, so callers only read the fields.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout pop_agree_user_privacy (generated form): the tip and the two buttons.
 */
public abstract class PopAgreeUserPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrivacyTip;
    @NonNull
    public final TextView btnDisagree;
    @NonNull
    public final TextView btnAgree;

    protected PopAgreeUserPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView tvPrivacyTip, TextView btnDisagree, TextView btnAgree) {
        // The arguments arrive in the order the Impl passes bindings entries 1 to 3. All three are
        // TextView, so swapped arguments would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivacyTip = tvPrivacyTip;
        this.btnDisagree = btnDisagree;
        this.btnAgree = btnAgree;
    }
}
