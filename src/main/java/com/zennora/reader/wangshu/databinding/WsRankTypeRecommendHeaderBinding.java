/*
 * Holds a typed reference to the single title TextView of the ws_rank_type_recommend_header
 * layout. The inflate overloads and bind delegate to ViewDataBinding for this layout and cast the
 * concrete binding it creates to this type.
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
 * Header of the recommended rank list.
 */
public abstract class WsRankTypeRecommendHeaderBinding extends ViewDataBinding {
    /**
     * Set from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The subclass passes a local field count of 0 and the cast title view.
     */
    public WsRankTypeRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static WsRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the ws_rank_type_recommend_header layout and returns the concrete subclass cast
        // to this type.
        return (WsRankTypeRecommendHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_recommend_header, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTypeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the header's layout_ attributes take effect only after a caller adds
        // the root to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTypeRecommendHeaderBinding bind(@NonNull View view) {
        // Binds to an already inflated header tree instead of inflating a new one.
        return (WsRankTypeRecommendHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_type_recommend_header);
    }
}
