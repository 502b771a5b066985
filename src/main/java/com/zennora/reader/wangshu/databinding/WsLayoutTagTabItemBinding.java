/*
 * Exposes the single name TextView of the tag tab layout to callers that fill it. The static
 * inflate overloads build from R.layout.ws_layout_tag_tab_item, and bind wraps a tree that is
 * already inflated. Both cast the library's result to this type, so the library must return a
 * concrete subclass for that layout.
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
 * A tag tab.
 */
public abstract class WsLayoutTagTabItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView wsTagTvTabName;

    /**
     * The subclass passes the TextView it found at slot 1; the field is assigned after the super
     * call and never reassigned.
     */
    public WsLayoutTagTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView wsTagTvTabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wsTagTvTabName = wsTagTvTabName;
    }

    @NonNull
    public static WsLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null component is passed on to inflateInternal, which expects it to be a
        // DataBindingComponent.
        return (WsLayoutTagTabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_tag_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutTagTabItemBinding bind(@NonNull View view) {
        return (WsLayoutTagTabItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_tag_tab_item);
    }
}
