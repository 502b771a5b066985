/*
 * Wraps the single tvInfo text view of the ws_layout_item_updata_desc row and builds the binding
 * from that layout id, either by inflation or by binding an existing root. The inflate overloads
 * all end in ViewDataBinding.inflateInternal. The subclass finds tvInfo and passes it to the
 * constructor.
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
 * One line of what an upgrade changes.
 */
public abstract class WsLayoutItemUpdataDescBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * tvInfo comes from slot 1 of the subclass's bindings array.
     */
    public WsLayoutItemUpdataDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfo = tvInfo;
    }

    /**
     * Passes DataBindingUtil's default component to the full overload.
     */
    @NonNull
    public static WsLayoutItemUpdataDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemUpdataDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemUpdataDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_updata_desc, root, attachToRoot, component);
    }

    /**
     * No parent: the view is not attached and gets no parent layout params.
     */
    @NonNull
    public static WsLayoutItemUpdataDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root for the cast to hold.
     */
    public static WsLayoutItemUpdataDescBinding bind(@NonNull View view) {
        return (WsLayoutItemUpdataDescBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_updata_desc);
    }
}
