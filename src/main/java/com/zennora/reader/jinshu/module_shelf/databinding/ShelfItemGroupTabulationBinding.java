/*
 * Keeps direct references to the nine views with an id in layout shelf_item_group_tabulation: a
 * GridLayout with four cover images, a name and a count text, a select image and an arrow view
 * typed as TextView. It can inflate that layout or attach to a root that is already inflated.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.shelf_item_group_tabulation to ViewDataBinding. The
 * constructor only stores the views that ShelfItemGroupTabulationBindingImpl casts.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_item_group_tabulation: the views with an id.
 */
public abstract class ShelfItemGroupTabulationBinding extends ViewDataBinding {
    /**
     * The grid view itself. The four cover images follow as separate fields.
     */
    @NonNull
    public final GridLayout groupCoverLayout;
    @NonNull
    public final ImageView ivCover1;
    @NonNull
    public final ImageView ivCover2;
    @NonNull
    public final ImageView ivCover3;
    @NonNull
    public final ImageView ivCover4;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCount;
    /**
     * Comes after the two texts here, unlike in ShelfItemGroupContentBinding, so the slot numbers
     * differ between the two layouts.
     */
    @NonNull
    public final ImageView ivSelect;
    /**
     * Typed as TextView, and the subclass casts bindings[9] to TextView. The view with id iv_arrow
     * must be a TextView, or construction throws ClassCastException.
     */
    @NonNull
    public final TextView ivArrow;

    /**
     * ShelfItemGroupTabulationBindingImpl passes 0 for _localFieldCount and its slots 1 to 9 in
     * this order, so both lists must change together.
     */
    public ShelfItemGroupTabulationBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout groupCoverLayout, ImageView ivCover1, ImageView ivCover2, ImageView ivCover3, ImageView ivCover4, TextView tvName, TextView tvCount, ImageView ivSelect, TextView ivArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupCoverLayout = groupCoverLayout;
        this.ivCover1 = ivCover1;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.ivCover4 = ivCover4;
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.ivSelect = ivSelect;
        this.ivArrow = ivArrow;
    }

    /**
     * root and attachToRoot are passed on unchanged. With false, the caller must attach the
     * returned view.
     */
    @NonNull
    public static ShelfItemGroupTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemGroupTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemGroupTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_group_tabulation, root, attachToRoot, component);
    }

    /**
     * Uses a null root and attachToRoot false, leaving the view without a parent.
     */
    @NonNull
    public static ShelfItemGroupTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemGroupTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemGroupTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_group_tabulation, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_group_tabulation layout.
     */
    public static ShelfItemGroupTabulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemGroupTabulationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemGroupTabulationBinding) bind(component, view, R.layout.shelf_item_group_tabulation);
    }
}
