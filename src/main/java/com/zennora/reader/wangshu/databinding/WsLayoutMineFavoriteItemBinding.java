/*
 * Exposes the cover, title and number views of the ws_layout_mine_favorite_item layout and creates
 * the binding by inflating it or binding an existing root. The three inflate overloads funnel into
 * the four-argument one, which calls ViewDataBinding.inflateInternal with this layout id. The
 * views are passed in already found and are stored once in final fields.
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
 * One favorite of the mine page.
 */
public abstract class WsLayoutMineFavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvNumber;

    /**
     * Receives ivCover, tvTitle and tvNumber in the order the caller has located them;
     * _localFieldCount goes to ViewDataBinding.
     */
    public WsLayoutMineFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvTitle,
            android.widget.TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvNumber = tvNumber;
    }

    /**
     * Delegates with DataBindingUtil's default component; if attachToRoot is true, the view is
     * added to root.
     */
    @NonNull
    public static WsLayoutMineFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns the binding for this layout id, which the cast relies on.
     */
    @NonNull
    public static WsLayoutMineFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutMineFavoriteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_mine_favorite_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view stays detached.
     */
    @NonNull
    public static WsLayoutMineFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for the root view of this same layout.
     */
    public static WsLayoutMineFavoriteItemBinding bind(@NonNull View view) {
        return (WsLayoutMineFavoriteItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_mine_favorite_item);
    }
}
