/*
 * Typed handle for layout mine_activity_setting_dark_mode. It holds two text views, unDarkArea and
 * darkArea, and two Object-typed variables: view model and click proxy. inflate and bind get the
 * concrete subclass through the data binding library using this layout's id. The subclass supplies
 * the setters, which store a value and queue a rebind; the getters here only read the stored
 * field.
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
 * Binding of mine_activity_setting_dark_mode.
 */
public abstract class MineActivitySettingDarkModeBinding extends ViewDataBinding {
    /**
     * Found by id in the subclass and fixed for the binding's lifetime; the click proxy becomes
     * its listener.
     */
    @NonNull
    public final android.widget.TextView unDarkArea;

    /**
     * Gets the same click proxy as unDarkArea.
     */
    @NonNull
    public final android.widget.TextView darkArea;

    /**
     * Typed as Object, so any value is accepted without a check; null until set.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Must be a View.OnClickListener when non-null, because the subclass casts it to one while
     * binding.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * Gets views already looked up by the subclass, in the order of its id table.
     */
    protected MineActivitySettingDarkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView unDarkArea,
            android.widget.TextView darkArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unDarkArea = unDarkArea;
        this.darkArea = darkArea;
    }

    /**
     * The subclass also sets a dirty bit and schedules executeBindings; writing mViewModel
     * directly would not.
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
    public static MineActivitySettingDarkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; every overload converges on
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingDarkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivitySettingDarkModeBinding>inflateInternal(inflater, R.layout.mine_activity_setting_dark_mode, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params from the XML are dropped and the view stays
        // detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingDarkModeBinding bind(@NonNull View view) {
        // Valid only for a view from this layout; the result is cast to this type.
        return (MineActivitySettingDarkModeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_dark_mode);
    }
}
