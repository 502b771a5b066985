/*
 * Gives callers the four views of the version update pop layout: the version name text, the
 * description list and two text buttons. Instances come only through the static inflate and bind
 * methods, which ask ViewDataBinding for the binding of R.layout.ws_layout_updata_version_pop and
 * cast it. The concrete subclass then locates the views and passes them in here.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The upgrade pop: version, what changed, and the two answers.
 */
public abstract class WsLayoutUpdataVersionPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVersionName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDesc;

    @NonNull
    public final android.widget.TextView btnUpgrade;

    @NonNull
    public final android.widget.TextView btnDownload;

    /**
     * The argument order must match the subclass's call, which passes slots 1 to 4 in this order;
     * the fields are final and set once.
     */
    public WsLayoutUpdataVersionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvVersionName,
            androidx.recyclerview.widget.RecyclerView rvDesc,
            android.widget.TextView btnUpgrade,
            android.widget.TextView btnDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersionName = tvVersionName;
        this.rvDesc = rvDesc;
        this.btnUpgrade = btnUpgrade;
        this.btnDownload = btnDownload;
    }

    @NonNull
    public static WsLayoutUpdataVersionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutUpdataVersionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutUpdataVersionPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_updata_version_pop, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutUpdataVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are ignored, and the caller must
        // attach the returned view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutUpdataVersionPopBinding bind(@NonNull View view) {
        return (WsLayoutUpdataVersionPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_updata_version_pop);
    }
}
