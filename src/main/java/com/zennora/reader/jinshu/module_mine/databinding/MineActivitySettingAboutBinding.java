/*
 * Abstract binding for the mine_activity_setting_about layout. It holds five text views supplied
 * by the subclass and two untyped bindable variables, vm and click, whose setters the
 * implementation provides. The static inflate and bind methods reach the concrete class through
 * DataBindingUtil using this layout's resource id, so callers never construct it directly.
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
 * Binding of mine_activity_setting_about.
 */
public abstract class MineActivitySettingAboutBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the slot the implementation maps for this view's id.
     */
    @NonNull
    public final android.widget.TextView civPermissionCenter;

    @NonNull
    public final android.widget.TextView civAccountSafe;

    @NonNull
    public final android.widget.TextView civNotifySetting;

    @NonNull
    public final android.widget.TextView civRightProtect;

    @NonNull
    public final android.widget.TextView civDarkMode;

    /**
     * Read through getVm; only the subclass setter writes it, so it stays null until that setter
     * runs.
     */
    @Bindable
    protected java.lang.Object mVm;

    /**
     * Read through getClick; the implementation casts it to View.OnClickListener when applying it.
     */
    @Bindable
    protected java.lang.Object mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass will register; the
     * implementation passes 0.
     */
    protected MineActivitySettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView civPermissionCenter,
            android.widget.TextView civAccountSafe,
            android.widget.TextView civNotifySetting,
            android.widget.TextView civRightProtect,
            android.widget.TextView civDarkMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civPermissionCenter = civPermissionCenter;
        this.civAccountSafe = civAccountSafe;
        this.civNotifySetting = civNotifySetting;
        this.civRightProtect = civRightProtect;
        this.civDarkMode = civDarkMode;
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
    public static MineActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.<MineActivitySettingAboutBinding>inflateInternal(inflater, R.layout.mine_activity_setting_about, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingAboutBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (MineActivitySettingAboutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_about);
    }
}
