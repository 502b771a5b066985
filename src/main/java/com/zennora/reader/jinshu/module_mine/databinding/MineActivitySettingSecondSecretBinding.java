/*
 * Declares the typed binding for mine_activity_setting_second_secret. It exposes three TextViews
 * (firstInputOver, secondInputOver, reInputOver) and five untyped bindable variables: a view
 * model, three input watchers and a click proxy. The getters read the protected fields directly.
 * The abstract setters are implemented by a subclass that stores the value, marks it dirty and
 * schedules a rebind. The inflate overloads all reach the four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal, and bind wraps an already inflated tree of the
 * same layout.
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
 * Binding of mine_activity_setting_second_secret.
 */
public abstract class MineActivitySettingSecondSecretBinding extends ViewDataBinding {
    /**
     * The three view references are final and assigned once in the constructor from the mapped
     * view array, so they stay fixed for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView firstInputOver;

    @NonNull
    public final android.widget.TextView secondInputOver;

    @NonNull
    public final android.widget.TextView reInputOver;

    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Watcher for the first input; it is declared as Object, so this class accepts a value of any
     * type.
     */
    @Bindable
    protected java.lang.Object mFirstInputWatcher;

    @Bindable
    protected java.lang.Object mSecondInputWatcher;

    @Bindable
    protected java.lang.Object mReInputWatcher;

    /**
     * Click proxy; the subclass casts it to View.OnClickListener when applying it, so a non-null
     * value of another type fails at rebind time.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * The three TextView parameters share one type, so their order must match the subclass's array
     * slots 1, 2 and 3 or fields would be wired to the wrong views.
     */
    protected MineActivitySettingSecondSecretBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView firstInputOver,
            android.widget.TextView secondInputOver,
            android.widget.TextView reInputOver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInputOver = firstInputOver;
        this.secondInputOver = secondInputOver;
        this.reInputOver = reInputOver;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public abstract void setFirstInputWatcher(@Nullable java.lang.Object firstInputWatcher);

    @Nullable
    public java.lang.Object getFirstInputWatcher() {
        return mFirstInputWatcher;
    }

    public abstract void setSecondInputWatcher(@Nullable java.lang.Object secondInputWatcher);

    @Nullable
    public java.lang.Object getSecondInputWatcher() {
        return mSecondInputWatcher;
    }

    public abstract void setReInputWatcher(@Nullable java.lang.Object reInputWatcher);

    @Nullable
    public java.lang.Object getReInputWatcher() {
        return mReInputWatcher;
    }

    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static MineActivitySettingSecondSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingSecondSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivitySettingSecondSecretBinding>inflateInternal(inflater, R.layout.mine_activity_setting_second_secret, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingSecondSecretBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingSecondSecretBinding bind(@NonNull View view) {
        // Binds an existing view with the default component; the cast assumes that view was
        // inflated from this layout.
        return (MineActivitySettingSecondSecretBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_second_secret);
    }
}
