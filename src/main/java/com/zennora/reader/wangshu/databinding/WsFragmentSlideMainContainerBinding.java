/*
 * Declares the landing container layout's single FrameLayout and its bindable state holder, with
 * factories that inflate or bind ws_fragment_slide_main_container. Each inflate overload falls
 * through to inflateInternal. When the caller leaves them out, it fills in the default component,
 * a null parent or no attachment.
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
 * The landing page: one child page in the container.
 */
public abstract class WsFragmentSlideMainContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Set through setStates in the subclass, which also flags a rebind; executeBindings reads it
     * but updates no view.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment.LandingContainerStates mStates;

    /**
     * The subclass passes a _localFieldCount of 0, because nothing in this layout is observed.
     */
    public WsFragmentSlideMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static WsFragmentSlideMainContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentSlideMainContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentSlideMainContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_slide_main_container, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentSlideMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentSlideMainContainerBinding bind(@NonNull View view) {
        // The view must have been inflated from this layout.
        return (WsFragmentSlideMainContainerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_slide_main_container);
    }
}
