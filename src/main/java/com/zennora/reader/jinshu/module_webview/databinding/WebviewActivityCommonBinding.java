/*
 * Holds the views and bound state of webview_activity_common: the container frame layout that the
 * page fragment is added to, and the activity's state holder. The inflate overloads and bind get a
 * concrete WebviewActivityCommonBindingImpl through ViewDataBinding for that layout, using the
 * default binding component when none is passed. setState is left to that subclass, which stores
 * mState and schedules a rebind.
 */
package com.zennora.reader.jinshu.module_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_webview.R;

/**
 * A web page screen: the container its page fragment goes in.
 */
public abstract class WebviewActivityCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout containerFramelayout;

    /**
     * Stays null until setState runs.
     */
    @Bindable
    public com.zennora.reader.jinshu.module_webview.WebViewActivity.WebViewActivityStates mState;

    public WebviewActivityCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout containerFramelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFramelayout = containerFramelayout;
    }

    public abstract void setState(@Nullable com.zennora.reader.jinshu.module_webview.WebViewActivity.WebViewActivityStates state);

    @NonNull
    public static WebviewActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebviewActivityCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.webview_activity_common, root, attachToRoot, component);
    }

    public static WebviewActivityCommonBinding bind(@NonNull View view) {
        // Expects a view inflated from webview_activity_common with its layout tag still set;
        // DataBinderMapperImpl throws on a missing or wrong tag.
        return (WebviewActivityCommonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_activity_common);
    }
}
