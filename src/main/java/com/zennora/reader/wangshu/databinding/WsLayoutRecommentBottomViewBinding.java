/*
 * Declares a binding for the recommend bottom view layout that exposes no view handles, only the
 * root from ViewDataBinding. The inflate overloads delegate to the four-argument one, which
 * inflates R.layout.ws_layout_recomment_bottom_view through inflateInternal and casts the result.
 * bind wraps a view already inflated from that layout.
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
 * The bottom bar of a recommended drama.
 */
public abstract class WsLayoutRecommentBottomViewBinding extends ViewDataBinding {
    public WsLayoutRecommentBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Takes no views: the constructor just passes the component, the root and the local field
        // count on.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutRecommentBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutRecommentBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutRecommentBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_recomment_bottom_view, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutRecommentBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutRecommentBottomViewBinding bind(@NonNull View view) {
        // Uses the default component and this layout's id to look up the matching binding class
        // for the view.
        return (WsLayoutRecommentBottomViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_recomment_bottom_view);
    }
}
