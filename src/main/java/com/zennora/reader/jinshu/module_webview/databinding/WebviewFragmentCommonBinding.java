/*
 * Holds the views and bound state of webview_fragment_common: the back and close image views, the
 * toolbar row with its title text, and the fragment's WebViewStates. The inflate overloads and
 * bind get a WebviewFragmentCommonBindingImpl through ViewDataBinding for that layout, using the
 * default binding component when none is given. setState is left to that subclass, which also
 * watches the state's page background.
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
 * A web page: the title bar (back, close, title) over the page AgentWeb adds below it.
 */
public abstract class WebviewFragmentCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivFinish;

    @NonNull
    public final android.widget.RelativeLayout toolbar;

    @NonNull
    public final android.widget.TextView toolbarTitle;

    /**
     * Stays null until setState runs; the subclass then reads pageBackground from it to set the
     * root's background.
     */
    @Bindable
    public com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates mState;

    /**
     * The subclass passes these views from its bindings array in this order: slots 2, 4, 1 and 3.
     */
    public WebviewFragmentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.ImageView ivFinish,
            android.widget.RelativeLayout toolbar,
            android.widget.TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setState(@Nullable com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates state);

    @NonNull
    public static WebviewFragmentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewFragmentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, so root may be null only
        // when not attaching.
        return (WebviewFragmentCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.webview_fragment_common, root, attachToRoot, component);
    }

    public static WebviewFragmentCommonBinding bind(@NonNull View view) {
        // The view must carry the layout's tag, "layout/webview_fragment_common_0", or
        // DataBinderMapperImpl throws.
        return (WebviewFragmentCommonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_fragment_common);
    }
}
