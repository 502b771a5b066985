/*
 * Wraps the progressBar of the ws_layout_loading_pop layout and builds the binding by inflating
 * that layout or binding an existing root. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id. The subclass locates the ProgressBar and
 * passes it to the constructor.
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
 * The loading pop.
 */
public abstract class WsLayoutLoadingPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * progressBar comes from slot 1 of the subclass's bindings array.
     */
    public WsLayoutLoadingPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * Uses DataBindingUtil's default component with the given parent.
     */
    @NonNull
    public static WsLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutLoadingPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_loading_pop, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent layout params.
     */
    @NonNull
    public static WsLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout.
     */
    public static WsLayoutLoadingPopBinding bind(@NonNull View view) {
        return (WsLayoutLoadingPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_loading_pop);
    }
}
