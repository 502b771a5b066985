/*
 * Gives typed access to the mine_collection_type_audio layout: each inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a view already inflated from it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_collection_type_audio.
 */
public abstract class MineCollectionTypeAudioBinding extends ViewDataBinding {
    /**
     * Declares no view fields, so it only hands the component, root view and count of observed
     * local fields up to ViewDataBinding.
     */
    protected MineCollectionTypeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineCollectionTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineCollectionTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true; the shorter
        // overloads supply the default component and, in the one-argument form, no parent.
        return ViewDataBinding.<MineCollectionTypeAudioBinding>inflateInternal(inflater, R.layout.mine_collection_type_audio, root, attachToRoot, component);
    }

    @NonNull
    public static MineCollectionTypeAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineCollectionTypeAudioBinding bind(@NonNull View view) {
        // The view must come from mine_collection_type_audio, since the binding is looked up for
        // that layout id and then cast.
        return (MineCollectionTypeAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_collection_type_audio);
    }
}
