/*
 * Holds the views and variables of the episode-playing layout and the factory methods that produce
 * its binding. The constructor keeps the video container, cover image and bottom bar mapped by the
 * subclass. states and fragment are protected and change only through the abstract setters, which
 * the implementation turns into dirty bits and a rebind. inflate and bind all resolve through
 * ws_fragment_collection_play, using the default binding component unless one is passed.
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
 * One episode playing: the video, its cover until the picture shows, and the bottom bar (title,
 * progress, favorite, episode list, next episode).
 */
public abstract class WsFragmentCollectionPlayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout svvHomepageVideo;
    @NonNull
    public final android.widget.ImageView ivCollectionCover;
    @NonNull
    public final com.zennora.reader.wangshu.view.RecommentBottomViewNew collectionBottomView;

    /**
     * Protected: outside code changes it only through setStates, which also schedules a rebind.
     */
    @Bindable
    protected com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment.CollectionVideoFragmentStates mStates;
    @Bindable
    protected com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment mFragment;

    public WsFragmentCollectionPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout svvHomepageVideo, android.widget.ImageView ivCollectionCover,
            com.zennora.reader.wangshu.view.RecommentBottomViewNew collectionBottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svvHomepageVideo = svvHomepageVideo;
        this.ivCollectionCover = ivCollectionCover;
        this.collectionBottomView = collectionBottomView;
    }

    /**
     * Abstract so the implementation, which owns the dirty bits, handles both the store and the
     * rebind.
     */
    public abstract void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment.CollectionVideoFragmentStates states);

    public abstract void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment fragment);

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the view being inflated from this layout; the component is handed
        // through to the created binding.
        return (WsFragmentCollectionPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_collection_play, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must add to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a root inflated from this layout.
     */
    public static WsFragmentCollectionPlayBinding bind(@NonNull View view) {
        return (WsFragmentCollectionPlayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_collection_play);
    }
}
