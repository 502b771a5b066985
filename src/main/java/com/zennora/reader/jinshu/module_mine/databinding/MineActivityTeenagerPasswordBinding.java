/*
 * Declares the typed face of the teenager password page's binding. It exposes eight views from
 * mine_activity_teenager_password, handed in by the subclass constructor, and three untyped
 * variables for the page state, the click handler and the text watcher. The setters are abstract
 * so the subclass can mark its dirty flags and request a rebind each time a variable changes. The
 * getters simply read the protected fields those setters fill. The inflate overloads funnel into
 * inflateInternal with this layout id, and bind wraps a view already inflated from it.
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
 * Binding of mine_activity_teenager_password.
 */
public abstract class MineActivityTeenagerPasswordBinding extends ViewDataBinding {
    /**
     * Views are final and filled once in the constructor, from the subclass's mapBindings slots 1
     * to 8 in declaration order.
     */
    @NonNull
    public final android.widget.TextView mineTeenagerBack;

    @NonNull
    public final android.widget.TextView mineTeenagerTvTitle;

    @NonNull
    public final android.widget.TextView mineTeenagerTvDescribe;

    /**
     * The only input field; the subclass attaches the text watcher variable to it.
     */
    @NonNull
    public final android.widget.EditText mineTeenagerEtPassword;

    @NonNull
    public final android.widget.TextView mineTeenagerTvTip;

    /**
     * Receives the click handler; the subclass sets its text from the state and its alpha from
     * password validity.
     */
    @NonNull
    public final android.widget.TextView mineTeenagerTvOpen;

    @NonNull
    public final android.widget.TextView mineTvTeenagerPasswordForget;

    @NonNull
    public final android.widget.TextView mineTvTeenagerPasswordReset;

    /**
     * Held as Object; the subclass casts it to the page state type when binding and treats any
     * other type as no state.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Expected to be a View.OnClickListener; the subclass casts it without a type check.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * Expected to be a TextWatcher for the password field.
     */
    @Bindable
    protected java.lang.Object mTextChangeProxy;

    /**
     * The view arguments must arrive in field order; the subclass passes 7 for _localFieldCount,
     * one per watched state field.
     */
    protected MineActivityTeenagerPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView mineTeenagerBack,
            android.widget.TextView mineTeenagerTvTitle,
            android.widget.TextView mineTeenagerTvDescribe,
            android.widget.EditText mineTeenagerEtPassword,
            android.widget.TextView mineTeenagerTvTip,
            android.widget.TextView mineTeenagerTvOpen,
            android.widget.TextView mineTvTeenagerPasswordForget,
            android.widget.TextView mineTvTeenagerPasswordReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineTeenagerBack = mineTeenagerBack;
        this.mineTeenagerTvTitle = mineTeenagerTvTitle;
        this.mineTeenagerTvDescribe = mineTeenagerTvDescribe;
        this.mineTeenagerEtPassword = mineTeenagerEtPassword;
        this.mineTeenagerTvTip = mineTeenagerTvTip;
        this.mineTeenagerTvOpen = mineTeenagerTvOpen;
        this.mineTvTeenagerPasswordForget = mineTvTeenagerPasswordForget;
        this.mineTvTeenagerPasswordReset = mineTvTeenagerPasswordReset;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind; getViewModel returns
     * the stored object even before the views are refreshed.
     */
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

    public abstract void setTextChangeProxy(@Nullable java.lang.Object textChangeProxy);

    @Nullable
    public java.lang.Object getTextChangeProxy() {
        return mTextChangeProxy;
    }

    @NonNull
    public static MineActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All other inflate overloads end here with this layout id.
        return ViewDataBinding.<MineActivityTeenagerPasswordBinding>inflateInternal(inflater, R.layout.mine_activity_teenager_password, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTeenagerPasswordBinding bind(@NonNull View view) {
        // The cast holds only when the view came from this layout.
        return (MineActivityTeenagerPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_teenager_password);
    }
}
