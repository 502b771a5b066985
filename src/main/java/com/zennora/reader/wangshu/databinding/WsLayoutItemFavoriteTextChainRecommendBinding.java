/*
 * Gives typed access to an item layout that exposes no child views: the constructor passes its
 * arguments straight to ViewDataBinding. Instances come from inflating the layout, with each
 * overload ending in the four-argument one that casts ViewDataBinding.inflateInternal's result, or
 * from bind on an existing view.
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
 * A recommended text chain in the favorites.
 */
public abstract class WsLayoutItemFavoriteTextChainRecommendBinding extends ViewDataBinding {
    public WsLayoutItemFavoriteTextChainRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutItemFavoriteTextChainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemFavoriteTextChainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemFavoriteTextChainRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_favorite_text_chain_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutItemFavoriteTextChainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false leaves the root detached, without parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutItemFavoriteTextChainRecommendBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return (WsLayoutItemFavoriteTextChainRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_favorite_text_chain_recommend);
    }
}
