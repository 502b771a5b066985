/*
 * Keeps direct references to the eight views with an id in layout shelf_item_group_content: a
 * GridLayout of four cover images, a select image, a name text and a count text. It can inflate
 * that layout or attach to a root that is already inflated. The component-less overloads fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.shelf_item_group_content to ViewDataBinding. The constructor stores whatever
 * ShelfItemGroupContentBindingImpl casts from its bindings array.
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
 * Binding of layout shelf_item_group_content: the views with an id.
 */
public abstract class ShelfItemGroupContentBinding extends ViewDataBinding {
    /**
     * Separate from ivCover1 to ivCover4: this field holds the grid view, and those four hold the
     * cover images, each filled from its own slot.
     */
    @NonNull
    public final GridLayout coverLayout;
    @NonNull
    public final ImageView ivCover1;
    @NonNull
    public final ImageView ivCover2;
    @NonNull
    public final ImageView ivCover3;
    @NonNull
    public final ImageView ivCover4;
    /**
     * Held alongside the covers and texts, and filled from slot 6 of the bindings array.
     */
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCount;

    /**
     * ShelfItemGroupContentBindingImpl passes 0 for _localFieldCount and its slots 1 to 8 in this
     * order. Adding or moving a parameter requires the same change to its casts.
     */
    public ShelfItemGroupContentBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout coverLayout, ImageView ivCover1, ImageView ivCover2, ImageView ivCover3, ImageView ivCover4, ImageView ivSelect, TextView tvName, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = coverLayout;
        this.ivCover1 = ivCover1;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.ivCover4 = ivCover4;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvCount = tvCount;
    }

    /**
     * root and attachToRoot pass through. With false, root only supplies layout parameters.
     */
    @NonNull
    public static ShelfItemGroupContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemGroupContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemGroupContentBinding>inflateInternal(inflater, R.layout.shelf_item_group_content, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view has no parent.
     */
    @NonNull
    public static ShelfItemGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemGroupContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemGroupContentBinding>inflateInternal(inflater, R.layout.shelf_item_group_content, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_group_content layout, because the lookup
     * uses that layout id.
     */
    public static ShelfItemGroupContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemGroupContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemGroupContentBinding) bind(component, view, R.layout.shelf_item_group_content);
    }
}
