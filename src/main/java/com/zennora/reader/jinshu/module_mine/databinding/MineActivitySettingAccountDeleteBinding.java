/*
 * Abstract binding for mine_activity_setting_account_delete. It exposes ten views (a back image,
 * seven text views and two checkboxes) and three untyped bindable variables: viewModel, clickProxy
 * and checkChangeListener. The variable setters are abstract; the implementation stores each value
 * and schedules a pass. Static inflate and bind factories resolve the concrete class from the
 * layout id through DataBindingUtil, so callers get a ready instance without constructing one.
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
 * Binding of mine_activity_setting_account_delete.
 */
public abstract class MineActivitySettingAccountDeleteBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the slot its id maps to in the
     * implementation.
     */
    @NonNull
    public final android.widget.ImageView mineSettingIvAccountDeleteBack;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteNext1;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteNext2;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteConfirm;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteGiveUp;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteGiveUpCoin;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteRead1;

    @NonNull
    public final android.widget.TextView mineTvSettingAccountDeleteRead2;

    /**
     * Typed as CheckBox, so callers can read or set the checked state directly.
     */
    @NonNull
    public final android.widget.CheckBox mineCbSettingAccountDeleteAgree1;

    @NonNull
    public final android.widget.CheckBox mineCbSettingAccountDeleteAgree3;

    /**
     * Read through getViewModel; only the subclass setter writes it.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * Read through getClickProxy; the implementation casts it to View.OnClickListener when
     * applying it.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * Read through getCheckChangeListener; written by the subclass setter, which flags its own bit
     * and requests a rebind.
     */
    @Bindable
    protected java.lang.Object mCheckChangeListener;

    /**
     * _localFieldCount is the number of observable fields to register; the implementation passes
     * 0. The view arguments follow the order of slots 1 to 10.
     */
    protected MineActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView mineSettingIvAccountDeleteBack,
            android.widget.TextView mineTvSettingAccountDeleteNext1,
            android.widget.TextView mineTvSettingAccountDeleteNext2,
            android.widget.TextView mineTvSettingAccountDeleteConfirm,
            android.widget.TextView mineTvSettingAccountDeleteGiveUp,
            android.widget.TextView mineTvSettingAccountDeleteGiveUpCoin,
            android.widget.TextView mineTvSettingAccountDeleteRead1,
            android.widget.TextView mineTvSettingAccountDeleteRead2,
            android.widget.CheckBox mineCbSettingAccountDeleteAgree1,
            android.widget.CheckBox mineCbSettingAccountDeleteAgree3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineSettingIvAccountDeleteBack = mineSettingIvAccountDeleteBack;
        this.mineTvSettingAccountDeleteNext1 = mineTvSettingAccountDeleteNext1;
        this.mineTvSettingAccountDeleteNext2 = mineTvSettingAccountDeleteNext2;
        this.mineTvSettingAccountDeleteConfirm = mineTvSettingAccountDeleteConfirm;
        this.mineTvSettingAccountDeleteGiveUp = mineTvSettingAccountDeleteGiveUp;
        this.mineTvSettingAccountDeleteGiveUpCoin = mineTvSettingAccountDeleteGiveUpCoin;
        this.mineTvSettingAccountDeleteRead1 = mineTvSettingAccountDeleteRead1;
        this.mineTvSettingAccountDeleteRead2 = mineTvSettingAccountDeleteRead2;
        this.mineCbSettingAccountDeleteAgree1 = mineCbSettingAccountDeleteAgree1;
        this.mineCbSettingAccountDeleteAgree3 = mineCbSettingAccountDeleteAgree3;
    }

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

    public abstract void setCheckChangeListener(@Nullable java.lang.Object checkChangeListener);

    @Nullable
    public java.lang.Object getCheckChangeListener() {
        return mCheckChangeListener;
    }

    @NonNull
    public static MineActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id and returns the binding created for it, cast to this
        // type.
        return ViewDataBinding.<MineActivitySettingAccountDeleteBinding>inflateInternal(inflater, R.layout.mine_activity_setting_account_delete, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is not attached and gets no container layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivitySettingAccountDeleteBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout rather than inflating a new one.
        return (MineActivitySettingAccountDeleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_setting_account_delete);
    }
}
