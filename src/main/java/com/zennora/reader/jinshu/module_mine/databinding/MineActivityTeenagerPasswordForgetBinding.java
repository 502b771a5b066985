/*
 * Declares the binding for the teenager password-forget page. It holds two views, a Button and an
 * ImageView taken from mine_activity_teenager_password_forget, and two untyped variables for the
 * view model and the click handler. The subclass supplies the views in its constructor and
 * implements the setters to mark dirty flags; the getters read the fields those setters fill.
 * Inflation and binding of an existing view both go through the layout id.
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
 * Binding of mine_activity_teenager_password_forget.
 */
public abstract class MineActivityTeenagerPasswordForgetBinding extends ViewDataBinding {
    /**
     * Both views are filled once, from the subclass's mapBindings slots 1 and 2.
     */
    @NonNull
    public final android.widget.Button mineBtnTeenagerOpen;

    @NonNull
    public final android.widget.ImageView ivBack;

    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Expected to be a View.OnClickListener; the subclass casts it when binding and attaches it to
     * both views.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * The subclass passes 0 for _localFieldCount because no observable fields are watched.
     */
    protected MineActivityTeenagerPasswordForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button mineBtnTeenagerOpen,
            android.widget.ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineBtnTeenagerOpen = mineBtnTeenagerOpen;
        this.ivBack = ivBack;
    }

    /**
     * Implementations store the value, flag it and request a rebind.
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

    @NonNull
    public static MineActivityTeenagerPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTeenagerPasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All other inflate overloads end here with this layout id.
        return ViewDataBinding.<MineActivityTeenagerPasswordForgetBinding>inflateInternal(inflater, R.layout.mine_activity_teenager_password_forget, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTeenagerPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTeenagerPasswordForgetBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (MineActivityTeenagerPasswordForgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_teenager_password_forget);
    }
}
