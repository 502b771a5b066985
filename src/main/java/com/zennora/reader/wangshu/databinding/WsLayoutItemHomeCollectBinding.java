/*
 * Exposes the cover image and title of the ws_layout_item_home_collect row, plus a bindable
 * CommonCardBean that drives the title text. The inflate overloads all reach inflateInternal with
 * this layout id, and bind attaches to an existing root. Callers set the card through the abstract
 * setBean, which the subclass implements to store it and schedule a rebind.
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
 * One favorite drama on the home page.
 */
public abstract class WsLayoutItemHomeCollectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Holds the card last passed to setBean; the subclass reads it when it rebinds to fill the
     * title. It may be null.
     */
    @Bindable
    public com.zennora.reader.wangshu.data.bean.CommonCardBean mBean;

    /**
     * Stores the card and requests a rebind; null is allowed.
     */
    public abstract void setBean(@Nullable com.zennora.reader.wangshu.data.bean.CommonCardBean bean);

    /**
     * Receives ivCover and tvTitle, in that order, from the subclass's bindings slots 1 and 2.
     */
    public WsLayoutItemHomeCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static WsLayoutItemHomeCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemHomeCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemHomeCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_home_collect, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is detached and has no parent layout params.
     */
    @NonNull
    public static WsLayoutItemHomeCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout for the cast to hold.
     */
    public static WsLayoutItemHomeCollectBinding bind(@NonNull View view) {
        return (WsLayoutItemHomeCollectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_home_collect);
    }
}
