/*
 * Holds the seven typed views of the collection episode item layout and offers two ways to get an
 * instance: inflate the layout anew, or bind to a view already inflated from it. Each inflate
 * overload funnels into the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal and casts the result to this type. The constructor only stores
 * the views, in the order the subclass passes them.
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
 * One episode of a collection.
 */
public abstract class WsLayoutItemCollectionExposodesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvEpisode;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavPlaying;

    @NonNull
    public final android.widget.ImageView ivLock;

    @NonNull
    public final android.widget.ImageView ivVipLock;

    @NonNull
    public final android.widget.ImageView ivUnlocked;

    /**
     * The view parameters must keep the order of the subclass casts; swapping two same-typed
     * ImageViews would still compile but aim the fields at the wrong views.
     */
    public WsLayoutItemCollectionExposodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvEpisode,
            android.widget.ImageView ivPlay,
            com.airbnb.lottie.LottieAnimationView lavPlaying,
            android.widget.ImageView ivLock,
            android.widget.ImageView ivVipLock,
            android.widget.ImageView ivUnlocked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvEpisode = tvEpisode;
        this.ivPlay = ivPlay;
        this.lavPlaying = lavPlaying;
        this.ivLock = ivLock;
        this.ivVipLock = ivVipLock;
        this.ivUnlocked = ivUnlocked;
    }

    @NonNull
    public static WsLayoutItemCollectionExposodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default binding component from DataBindingUtil, as does the one-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemCollectionExposodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemCollectionExposodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_collection_exposodes, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutItemCollectionExposodesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // layout params from any parent, so the caller must add it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutItemCollectionExposodesBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout rather than inflating a new one.
        return (WsLayoutItemCollectionExposodesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_collection_exposodes);
    }
}
