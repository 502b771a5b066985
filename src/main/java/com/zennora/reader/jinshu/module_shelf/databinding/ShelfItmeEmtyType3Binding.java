/*
 * Typed entry points for the shelf_itme_emty_type3 layout, which exposes no child views, so the
 * constructor only forwards to ViewDataBinding. The four inflate overloads differ in whether a
 * parent is given and whether the caller names a binding component. Those without a component use
 * DataBindingUtil's default, and all of them reach inflateInternal with
 * R.layout.shelf_itme_emty_type3. The two bind overloads wrap a view already inflated from that
 * layout.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_itme_emty_type3: the views with an id.
 */
public abstract class ShelfItmeEmtyType3Binding extends ViewDataBinding {

    public ShelfItmeEmtyType3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShelfItmeEmtyType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds at the time of the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItmeEmtyType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItmeEmtyType3Binding>inflateInternal(inflater, R.layout.shelf_itme_emty_type3, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfItmeEmtyType3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItmeEmtyType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false: the view is returned detached.
        return ViewDataBinding.<ShelfItmeEmtyType3Binding>inflateInternal(inflater, R.layout.shelf_itme_emty_type3, null, false, component);
    }

    public static ShelfItmeEmtyType3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItmeEmtyType3Binding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can build the binding that matches this layout.
        return (ShelfItmeEmtyType3Binding) bind(component, view, R.layout.shelf_itme_emty_type3);
    }
}
