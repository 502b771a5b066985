/*
 * Declares the binding for the teenager password-reset page. It holds a TextView and an ImageView
 * from mine_activity_teenager_password_reset as final fields, plus two untyped variables for the
 * view model and the click handler. The subclass supplies the views and implements the setters,
 * which store a value and schedule a rebind; the getters return whatever those setters last
 * stored. Inflation goes through the layout id, and bind wraps a view already inflated from it.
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
 * Binding of mine_activity_teenager_password_reset.
 */
public abstract class MineActivityTeenagerPasswordResetBinding extends ViewDataBinding {
    /**
     * Both views come from the subclass's mapBindings slots 1 and 2 and never change after
     * construction.
     */
    @NonNull
    public final android.widget.TextView mineFrameTeenagerPasswordResetBack;

    @NonNull
    public final android.widget.ImageView mineIvTeenagerPasswordResetClose;

    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Expected to be a View.OnClickListener; the subclass casts it and attaches it to both views.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * The subclass passes 0 local fields because nothing observable is watched.
     */
    protected MineActivityTeenagerPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView mineFrameTeenagerPasswordResetBack,
            android.widget.ImageView mineIvTeenagerPasswordResetClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineFrameTeenagerPasswordResetBack = mineFrameTeenagerPasswordResetBack;
        this.mineIvTeenagerPasswordResetClose = mineIvTeenagerPasswordResetClose;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind; getClickProxy returns
     * it at once, before any pass runs.
     */
    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static MineActivityTeenagerPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTeenagerPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All other inflate overloads end here with this layout id.
        return ViewDataBinding.<MineActivityTeenagerPasswordResetBinding>inflateInternal(inflater, R.layout.mine_activity_teenager_password_reset, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTeenagerPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTeenagerPasswordResetBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (MineActivityTeenagerPasswordResetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_teenager_password_reset);
    }
}
