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
 * One episode playing.
 */
public abstract class WsFragmentCollectionPlayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout svvHomepageVideo;

    public WsFragmentCollectionPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout svvHomepageVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svvHomepageVideo = svvHomepageVideo;
    }

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentCollectionPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_collection_play, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentCollectionPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentCollectionPlayBinding bind(@NonNull View view) {
        return (WsFragmentCollectionPlayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_collection_play);
    }
}
