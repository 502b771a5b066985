/*
 * Exposes the four text views of the ws_layout_item_order row and creates the binding by inflating
 * that layout or binding its existing root. Every inflate call goes through the four-argument
 * overload and ViewDataBinding.inflateInternal with this layout id. The subclass looks up the
 * views and hands them to the constructor, which sets the final fields once.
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
 * One order of the order history.
 */
public abstract class WsLayoutItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMonth;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvPayWay;

    /**
     * Takes tvMonth, tvTitle, tvTime and tvPayWay in the order of the subclass's bindings slots 1
     * to 4.
     */
    public WsLayoutItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvMonth,
            android.widget.TextView tvTitle,
            android.widget.TextView tvTime,
            android.widget.TextView tvPayWay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvPayWay = tvPayWay;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether root also receives
     * the view.
     */
    @NonNull
    public static WsLayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_order, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the view detached and without parent layout params.
     */
    @NonNull
    public static WsLayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only on the root view of this same layout.
     */
    public static WsLayoutItemOrderBinding bind(@NonNull View view) {
        return (WsLayoutItemOrderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_order);
    }
}
