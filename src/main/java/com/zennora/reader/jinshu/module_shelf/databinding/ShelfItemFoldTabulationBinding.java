/*
 * Keeps direct references to the three views with an id in layout shelf_item_fold_tabulation: a
 * cover image, a name text and a status text. It can inflate that layout or attach to a root that
 * is already inflated. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass R.layout.shelf_item_fold_tabulation to
 * ViewDataBinding. The constructor only stores what ShelfItemFoldTabulationBindingImpl hands it.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_item_fold_tabulation: the views with an id.
 */
public abstract class ShelfItemFoldTabulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;

    /**
     * ShelfItemFoldTabulationBindingImpl passes 0 for _localFieldCount and its bindings slots 1 to
     * 3 in this parameter order. The two lists must change together.
     */
    public ShelfItemFoldTabulationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvName, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned view itself.
     */
    @NonNull
    public static ShelfItemFoldTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemFoldTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemFoldTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_fold_tabulation, root, attachToRoot, component);
    }

    /**
     * Uses a null root and attachToRoot false, so the inflated view is left without a parent.
     */
    @NonNull
    public static ShelfItemFoldTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemFoldTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemFoldTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_fold_tabulation, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_fold_tabulation layout.
     */
    public static ShelfItemFoldTabulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemFoldTabulationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemFoldTabulationBinding) bind(component, view, R.layout.shelf_item_fold_tabulation);
    }
}
