/*
 * Holds the seven typed views of the favorite shelf story item, among them a plain View and an
 * icon and text named for the last item. It gives two ways to obtain an instance: inflate the
 * layout or bind an existing view. Every inflate overload ends in the four-argument one, which
 * passes the layout id to ViewDataBinding.inflateInternal and casts the result.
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
 * One story on the favorite shelf.
 */
public abstract class WsLayoutItemFavoriteStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.ImageView ivSelect;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final android.view.View lastItemBackground;

    @NonNull
    public final android.widget.ImageView lastItemIcon;

    @NonNull
    public final android.widget.TextView lastItemText;

    /**
     * Only stores the views; their order must match the casts in the subclass constructor, where
     * ivCover and ivMore, both ImageViews, could be swapped without a compile error.
     */
    public WsLayoutItemFavoriteStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvName,
            android.widget.ImageView ivMore,
            android.widget.ImageView ivSelect,
            android.view.View lastItemBackground,
            android.widget.ImageView lastItemIcon,
            android.widget.TextView lastItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.ivMore = ivMore;
        this.ivSelect = ivSelect;
        this.lastItemBackground = lastItemBackground;
        this.lastItemIcon = lastItemIcon;
        this.lastItemText = lastItemText;
    }

    @NonNull
    public static WsLayoutItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemFavoriteStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_favorite_store, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives back a detached root carrying no layout
        // params from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutItemFavoriteStoreBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout rather than creating one.
        return (WsLayoutItemFavoriteStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_favorite_store);
    }
}
