/*
 * Creates bindings for the ws_layout_collection_again_reward_unlock_pop layout, which exposes no
 * child views as fields, so callers reach its views through getRoot(). The shorter inflate
 * overloads fill in the default binding component and any missing arguments, and all reach the
 * four-argument overload. That overload lets ViewDataBinding inflate the layout, while bind wraps
 * a view tree that already exists.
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
 * The offer to unlock more episodes with another ad.
 */
public abstract class WsLayoutCollectionAgainRewardUnlockPopBinding extends ViewDataBinding {
    /**
     * Takes no view arguments, because the class has no view fields.
     */
    public WsLayoutCollectionAgainRewardUnlockPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WsLayoutCollectionAgainRewardUnlockPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutCollectionAgainRewardUnlockPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutCollectionAgainRewardUnlockPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_collection_again_reward_unlock_pop, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutCollectionAgainRewardUnlockPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the root to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutCollectionAgainRewardUnlockPopBinding bind(@NonNull View view) {
        // The view must come from this layout, since the layout id picks the binding class.
        return (WsLayoutCollectionAgainRewardUnlockPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_collection_again_reward_unlock_pop);
    }
}
