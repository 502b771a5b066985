/*
 * Typed handle for layout mine_activity_setting_account_delete_verify. It holds the back image
 * view and the text view found in that layout, plus three Object-typed variables: view model,
 * click proxy and text change proxy. The static inflate and bind methods get the concrete binding
 * from the data binding library. The caller then passes the variables through the abstract setters
 * that the implementation supplies. The getters only read back the last stored value, so a
 * variable set by id through setVariable shows up here too.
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
 * Binding of mine_activity_setting_account_delete_verify.
 */
public abstract class MineActivitySettingAccountDeleteVerifyBinding extends ViewDataBinding {
    /**
     * Found by id in the implementation and passed to the constructor; being final, it stays the
     * same view for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView mineSettingIvAccountDeleteVerifyBack;

    /**
     * Fixed the same way as the back view; the implementation attaches the click proxy to it as
     * well.
     */
    @NonNull
    public final android.widget.TextView mineSettingTvAccountDeleteVerifyGet;

    /**
     * Typed as plain Object, so any value is accepted without a check; null until a setter runs.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Must be a View.OnClickListener when non-null, because the implementation casts it to one
     * while binding.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    @Bindable
    protected java.lang.Object mEditTextChangeProxy;

    /**
     * The implementation passes views already taken from the mapped bindings array, in the order
     * of its id table; the local field count goes to the base class unchanged.
     */
    protected MineActivitySettingAccountDeleteVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView mineSettingIvAccountDeleteVerifyBack,
            android.widget.TextView mineSettingTvAccountDeleteVerifyGet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineSettingIvAccountDeleteVerifyBack = mineSettingIvAccountDeleteVerifyBack;
        this.mineSettingTvAccountDeleteVerifyGet = mineSettingTvAccountDeleteVerifyGet;
    }

    /**
     * The implementation also sets a dirty bit and schedules executeBindings, which a direct write
     * to mViewModel would skip.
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

    public abstract void setEditTextChangeProxy(@Nullable java.lang.Object editTextChangeProxy);

    @Nullable
    public java.lang.Object getEditTextChangeProxy() {
        return mEditTextChangeProxy;
    }

    /**
     * Uses the library's default binding component; with a parent and attachToRoot false, the root
     * gets that parent's layout params but is not added to it.
     */
    @NonNull
    public static MineActivitySettingAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; inflateInternal inflates this layout's id and returns
        // the binding the library built for it, cast to this type.
        return ViewDataBinding.<MineActivitySettingAccountDeleteVerifyBinding>inflateInternal(inflater, R.layout.mine_activity_setting_account_delete_verify, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingAccountDeleteVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params from the XML are not applied and the view stays
        // detached until the caller adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingAccountDeleteVerifyBinding bind(@NonNull View view) {
        // Expects a view inflated from this same layout; the library's result is cast to this
        // type.
        return (MineActivitySettingAccountDeleteVerifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_account_delete_verify);
    }
}
