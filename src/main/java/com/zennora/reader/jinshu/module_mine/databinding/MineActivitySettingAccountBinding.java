/*
 * Abstract binding for mine_activity_setting_account, holding one text view and two untyped
 * bindable variables, vm and click. The subclass supplies the view and implements the setters. The
 * static inflate and bind factories resolve the concrete class from the layout id through
 * DataBindingUtil.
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
 * Binding of mine_activity_setting_account.
 */
public abstract class MineActivitySettingAccountBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from slot 1 of the implementation's bindings array.
     */
    @NonNull
    public final android.widget.TextView civMorePassword;

    @Bindable
    protected java.lang.Object mVm;

    @Bindable
    protected java.lang.Object mClick;

    /**
     * _localFieldCount is the number of observable fields to register; the implementation passes
     * 0.
     */
    protected MineActivitySettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView civMorePassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civMorePassword = civMorePassword;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    @NonNull
    public static MineActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id and returns the binding created for it.
        return ViewDataBinding.<MineActivitySettingAccountBinding>inflateInternal(inflater, R.layout.mine_activity_setting_account, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is neither attached nor given layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingAccountBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout.
        return (MineActivitySettingAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_account);
    }
}
