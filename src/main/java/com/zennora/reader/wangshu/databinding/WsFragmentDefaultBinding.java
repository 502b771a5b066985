/*
 * Declares the one bindable states variable of the default tab page and the inflate and bind entry
 * points for ws_fragment_default. It has no view fields. Every inflate overload ends in
 * inflateInternal with that layout, using the default component unless one is passed.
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
 * The page of a tab with nothing of its own to show.
 */
public abstract class WsFragmentDefaultBinding extends ViewDataBinding {
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment.WsDefaultContentStates mStates;

    public WsFragmentDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the inflated layout being ws_fragment_default.
        return (WsFragmentDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_default, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached, and the caller adds it to a
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentDefaultBinding bind(@NonNull View view) {
        // Resolves the binding against ws_fragment_default, so the view should be a root inflated
        // from that layout.
        return (WsFragmentDefaultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_default);
    }
}
