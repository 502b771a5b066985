/*
 * Declares the login holder binding: 27 views from login_holder_activity exposed as final fields,
 * plus two bindable variables, viewModel and clickProxy, both typed as Object. The constructor
 * only stores the references passed in by the implementing class. Setting a variable goes through
 * the abstract setters, while the getters read the protected fields back. The static inflate
 * overloads end in inflateInternal with a binding component, and bind produces the binding for an
 * existing view of this layout.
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
 * Binding of login_holder_activity.
 */
public abstract class LoginHolderActivityBinding extends ViewDataBinding {
    /**
     * Fields are grouped by the suffixes Cpw, Ppw and Pw, and several kinds (close icons, login
     * buttons, checkboxes, privacy texts, layouts) appear under more than one suffix, so pick the
     * field with the right suffix.
     */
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

    /**
     * Three checkboxes, one per suffix set; each is a separate widget, so checked state in one
     * does not carry over to another.
     */
    @NonNull
    public final android.widget.CheckBox checkboxCpw;

    @NonNull
    public final android.widget.CheckBox checkboxPpw;

    @NonNull
    public final android.widget.CheckBox checkboxPw;

    /**
     * Number, slogan, login button and privacy text form a four-field group for Ppw and again for
     * Pw; Cpw has only a privacy text.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView numberPpw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView sloganPpw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginButtonPpw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextPpw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView numberPw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView sloganPw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginButtonPw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextPw;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextCpw;

    /**
     * Container layout for each suffix set.
     */
    @NonNull
    public final android.widget.LinearLayout layoutCpw;

    @NonNull
    public final android.widget.LinearLayout layoutPpw;

    @NonNull
    public final android.widget.LinearLayout layoutPw;

    /**
     * Plain View fields, style zero and style one, for Ppw and Pw only; there is no Cpw
     * counterpart.
     */
    @NonNull
    public final android.view.View ppwStyleZeroView;

    @NonNull
    public final android.view.View ppwStyleOneView;

    @NonNull
    public final android.view.View pwStyleZeroView;

    @NonNull
    public final android.view.View pwStyleOneView;

    /**
     * Typed as Object, so any value is accepted here; the implementing class decides what it reads
     * from it.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Also untyped; getClickProxy returns whatever the last setter stored, including null.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * Parameters arrive in field order and are stored without checks; many share a type, so a
     * swapped argument would still compile and quietly bind the wrong view.
     */
    protected LoginHolderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivClosePpw,
            android.widget.ImageView ivCloseCpw,
            android.widget.TextView buttonBackPw,
            android.widget.Button btnWxLoginCpw,
            android.widget.ImageView ivWxLoginPw,
            android.widget.Button btnWxLoginPpw,
            android.widget.TextView tvGotoOtherPpw,
            android.widget.ImageView ivGotoOtherPw,
            android.widget.CheckBox checkboxCpw,
            android.widget.CheckBox checkboxPpw,
            android.widget.CheckBox checkboxPw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView numberPpw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView sloganPpw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginButtonPpw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextPpw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView numberPw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView sloganPw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginButtonPw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextPw,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView privacyTextCpw,
            android.widget.LinearLayout layoutCpw,
            android.widget.LinearLayout layoutPpw,
            android.widget.LinearLayout layoutPw,
            android.view.View ppwStyleZeroView,
            android.view.View ppwStyleOneView,
            android.view.View pwStyleZeroView,
            android.view.View pwStyleOneView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClosePpw = ivClosePpw;
        this.ivCloseCpw = ivCloseCpw;
        this.buttonBackPw = buttonBackPw;
        this.btnWxLoginCpw = btnWxLoginCpw;
        this.ivWxLoginPw = ivWxLoginPw;
        this.btnWxLoginPpw = btnWxLoginPpw;
        this.tvGotoOtherPpw = tvGotoOtherPpw;
        this.ivGotoOtherPw = ivGotoOtherPw;
        this.checkboxCpw = checkboxCpw;
        this.checkboxPpw = checkboxPpw;
        this.checkboxPw = checkboxPw;
        this.numberPpw = numberPpw;
        this.sloganPpw = sloganPpw;
        this.loginButtonPpw = loginButtonPpw;
        this.privacyTextPpw = privacyTextPpw;
        this.numberPw = numberPw;
        this.sloganPw = sloganPw;
        this.loginButtonPw = loginButtonPw;
        this.privacyTextPw = privacyTextPw;
        this.privacyTextCpw = privacyTextCpw;
        this.layoutCpw = layoutCpw;
        this.layoutPpw = layoutPpw;
        this.layoutPw = layoutPw;
        this.ppwStyleZeroView = ppwStyleZeroView;
        this.ppwStyleOneView = ppwStyleOneView;
        this.pwStyleZeroView = pwStyleZeroView;
        this.pwStyleOneView = pwStyleOneView;
    }

    /**
     * Abstract: the implementing class decides how a new view model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel, for the click proxy.
     */
    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id fixed to login_holder_activity.
        return ViewDataBinding.<LoginHolderActivityBinding>inflateInternal(inflater, R.layout.login_holder_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LoginHolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller adds the root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginHolderActivityBinding bind(@NonNull View view) {
        // The cast assumes the view belongs to login_holder_activity.
        return (LoginHolderActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_holder_activity);
    }
}
