/*
 * Gives typed access to the mine_activity_teenager_open_new layout as a data binding, with no
 * views or variables of its own beyond the root. Callers either inflate the layout through one of
 * the inflate overloads, which all end in inflateInternal with this layout id, or wrap an already
 * inflated view with bind. The concrete subclass does the view lookup.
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
 * Binding of mine_activity_teenager_open_new.
 */
public abstract class MineActivityTeenagerOpenNewBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
     * passes 0.
     */
    protected MineActivityTeenagerOpenNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineActivityTeenagerOpenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTeenagerOpenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityTeenagerOpenNewBinding>inflateInternal(inflater, R.layout.mine_activity_teenager_open_new, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTeenagerOpenNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is returned unattached and without layout params
        // from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTeenagerOpenNewBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from this layout, since bind looks up the
        // binding for that layout id.
        return (MineActivityTeenagerOpenNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_teenager_open_new);
    }
}
