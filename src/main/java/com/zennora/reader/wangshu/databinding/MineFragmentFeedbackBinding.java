/*
 * declares the feedback fragment layout's four view references, filled once by the constructor,
 * and a bindable WebViewFragment.WebViewStates variable.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineFragmentFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGo;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View toolbar;
    @Bindable
    public com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates mStates;

    /**
     * the subclass passes 0 as _localFieldCount and hands in views it has already located by id or
     * tag.
     */
    public MineFragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivGo
        , android.widget.LinearLayout container
        , android.view.View toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivGo = ivGo;
        this.container = container;
        this.toolbar = toolbar;
    }
}
