/*
 * Typed handle for layout mine_activity_setting_permission. It has no view fields and two
 * Object-typed variables: view model and click proxy. inflate and bind get the concrete subclass
 * from the data binding library by this layout's id. The subclass setters store the value, mark it
 * dirty and request a rebind, while the getters here just return the stored field.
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
 * Binding of mine_activity_setting_permission.
 */
public abstract class MineActivitySettingPermissionBinding extends ViewDataBinding {
    /**
     * Any object is accepted since the type is Object; null until a setter runs.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Stored only through the subclass setter, like the view model.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * No views to pass, so only the base class arguments go up.
     */
    protected MineActivitySettingPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass also flags the change and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass version also notifies property change callbacks.
     */
    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static MineActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with this layout's resource id.
        return ViewDataBinding.<MineActivitySettingPermissionBinding>inflateInternal(inflater, R.layout.mine_activity_setting_permission, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout params are dropped and the view stays detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingPermissionBinding bind(@NonNull View view) {
        // The view must come from this layout; the result is cast to this type.
        return (MineActivitySettingPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_permission);
    }
}
