/*
 * Typed handle for layout mine_activity_setting_notification. It declares no view fields but
 * carries two Object-typed variables: view model and click proxy. inflate and bind get the
 * concrete subclass from the data binding library using this layout's id. The subclass provides
 * the setters, which store a value, mark it dirty and queue a rebind. The getters here read back
 * whatever was last stored, including values set by id through setVariable.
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
 * Binding of mine_activity_setting_notification.
 */
public abstract class MineActivitySettingNotificationBinding extends ViewDataBinding {
    /**
     * Object-typed, so nothing is checked on set; null until a setter runs.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Held like the view model and stored only through the subclass setter.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * No view fields, so only the base class arguments are passed on.
     */
    protected MineActivitySettingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass version notifies property callbacks as well as storing the value.
     */
    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static MineActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with this layout's id.
        return ViewDataBinding.<MineActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.mine_activity_setting_notification, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root's XML layout params are ignored and the view is left detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingNotificationBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result is cast to this type.
        return (MineActivitySettingNotificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_notification);
    }
}
