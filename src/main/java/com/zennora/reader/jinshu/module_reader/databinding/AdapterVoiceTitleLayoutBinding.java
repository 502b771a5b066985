/*
 * Static entry points to the adapter_voice_title_layout binding: every inflate overload ends in
 * inflateInternal with the default binding component, while bind wraps a view already inflated
 * from that layout.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of adapter_voice_title_layout (generated form): no view of it is looked up by id and it has no variables.
 */
public abstract class AdapterVoiceTitleLayoutBinding extends ViewDataBinding {
    /**
     * Passes the component, root and local field count up unchanged.
     */
    protected AdapterVoiceTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterVoiceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVoiceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the generated binding for it.
        return ViewDataBinding.<AdapterVoiceTitleLayoutBinding>inflateInternal(inflater, R.layout.adapter_voice_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterVoiceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterVoiceTitleLayoutBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from adapter_voice_title_layout.
        return (AdapterVoiceTitleLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_voice_title_layout);
    }
}
