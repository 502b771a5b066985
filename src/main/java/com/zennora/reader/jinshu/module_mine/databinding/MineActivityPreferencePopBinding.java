/*
 * Gives static entry points that produce a binding for mine_activity_preference_pop, which carries
 * no named views and no variables. The shorter inflate overloads add the default component, and in
 * the inflater-only case a null parent with no attachment, before all reach inflateInternal with
 * that layout id. bind casts the binding ViewDataBinding builds or finds for an existing view of
 * the layout. The constructor forwards its three arguments to ViewDataBinding.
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
 * Binding of mine_activity_preference_pop: the layout is the wangshu shell's too; its mapper binds it first.
 */
public abstract class MineActivityPreferencePopBinding extends ViewDataBinding {
    protected MineActivityPreferencePopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineActivityPreferencePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityPreferencePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityPreferencePopBinding>inflateInternal(inflater, R.layout.mine_activity_preference_pop, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityPreferencePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityPreferencePopBinding bind(@NonNull View view) {
        // The cast assumes the view is this layout's root.
        return (MineActivityPreferencePopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_preference_pop);
    }
}
