/*
 * Abstract binding for ws_activity_account_setting_new that holds two non-null TextViews,
 * tvBindMobile and tvBindWechat, as final fields set once by the protected constructor.
 * WsActivityAccountSettingNewBindingImpl finds both views and passes them in. Callers get an
 * instance from the inflate overloads, which all end in ViewDataBinding.inflateInternal with this
 * layout, or from bind on a view already inflated.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of ws_activity_account_setting_new: the layout is the wangshu shell's too; its mapper binds it first.
 */
public abstract class WsActivityAccountSettingNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBindMobile;

    @NonNull
    public final android.widget.TextView tvBindWechat;

    /**
     * tvBindMobile comes first and tvBindWechat second, matching slots 1 and 2 of the subclass's
     * mapped array.
     */
    protected WsActivityAccountSettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvBindMobile,
            android.widget.TextView tvBindWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBindMobile = tvBindMobile;
        this.tvBindWechat = tvBindWechat;
    }

    @NonNull
    public static WsActivityAccountSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivityAccountSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WsActivityAccountSettingNewBinding>inflateInternal(inflater, R.layout.ws_activity_account_setting_new, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivityAccountSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attach false, so the root comes back detached, with its layout
        // parameters from the layout ignored.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivityAccountSettingNewBinding bind(@NonNull View view) {
        return (WsActivityAccountSettingNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_account_setting_new);
    }
}
