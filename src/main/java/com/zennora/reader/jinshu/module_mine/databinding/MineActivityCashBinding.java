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
 * Binding of mine_activity_cash.
 */
public abstract class MineActivityCashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCommitBtn;

    @NonNull
    public final android.widget.TextView tvBindWechat;

    @NonNull
    public final android.widget.ImageView backIv;

    @Bindable
    protected java.lang.Object mViewModel;

    @Bindable
    protected java.lang.Object mClickProxy;

    @Bindable
    protected java.lang.Object mAdapter;

    @Bindable
    protected java.lang.Object mLayoutManager;

    protected MineActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCommitBtn,
            android.widget.TextView tvBindWechat,
            android.widget.ImageView backIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommitBtn = tvCommitBtn;
        this.tvBindWechat = tvBindWechat;
        this.backIv = backIv;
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

    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    public abstract void setLayoutManager(@Nullable java.lang.Object layoutManager);

    @Nullable
    public java.lang.Object getLayoutManager() {
        return mLayoutManager;
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityCashBinding>inflateInternal(inflater, R.layout.mine_activity_cash, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityCashBinding bind(@NonNull View view) {
        return (MineActivityCashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_cash);
    }
}
