/*
 * Declares the handles of the mobile-data reminder layout: a cancel text view and a confirm text
 * view, fixed at construction. Three inflate overloads delegate to the four-argument one, which
 * inflates R.layout.ws_layout_mobile_network_remid through inflateInternal and casts the result to
 * this type. bind does the same for a view already inflated from that layout. The concrete
 * subclass supplies the two views, which it finds by id.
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
 * The reminder before playing over mobile data.
 */
public abstract class WsLayoutMobileNetworkRemidBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.TextView confirmButton;

    public WsLayoutMobileNetworkRemidBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView cancelButton,
            android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static WsLayoutMobileNetworkRemidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutMobileNetworkRemidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null component is allowed; the default-component overloads pass
        // DataBindingUtil.getDefaultComponent() here.
        return (WsLayoutMobileNetworkRemidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_mobile_network_remid, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutMobileNetworkRemidBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false returns an unattached root, which the caller has to add to a
        // parent itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutMobileNetworkRemidBinding bind(@NonNull View view) {
        return (WsLayoutMobileNetworkRemidBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_mobile_network_remid);
    }
}
