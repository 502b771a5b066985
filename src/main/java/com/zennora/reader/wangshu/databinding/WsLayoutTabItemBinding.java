/*
 * Holds the two TextViews of one tab layout and gives two static ways to get them: the inflate
 * overloads build the view tree from R.layout.ws_layout_tab_item, and bind wraps a view already
 * inflated from it. Each path ends in a ViewDataBinding call and casts its result to this type, so
 * the instance is always a concrete subclass, which fills both fields through the constructor.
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
 * A tab: its name, plain and selected.
 */
public abstract class WsLayoutTabItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView wsTvTabDefault;

    @NonNull
    public final android.widget.TextView wsTvTabName;

    /**
     * A subclass calls this with views it has already located; Java requires the super call first,
     * and each field is then assigned exactly once.
     */
    public WsLayoutTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView wsTvTabDefault,
            android.widget.TextView wsTvTabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wsTvTabDefault = wsTvTabDefault;
        this.wsTvTabName = wsTvTabName;
    }

    @NonNull
    public static WsLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutTabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the layout's root element are ignored, and the
        // view comes back detached for the caller to add.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutTabItemBinding bind(@NonNull View view) {
        return (WsLayoutTabItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_tab_item);
    }
}
