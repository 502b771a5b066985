/*
 * Typed entry points for the three-grid item layout, which holds twelve views found by id: two
 * LinearLayouts, five ImageViews, four TextViews and one plain View. The constructor stores each
 * view in a public final field. The inflate and bind overloads resolve
 * R.layout.shelf_three_grid_item through ViewDataBinding. The three-holder row includes this
 * layout three times and reaches each copy through its gridItem fields.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_three_grid_item: the views with an id.
 */
public abstract class ShelfThreeGridItemBinding extends ViewDataBinding {
    /**
     * Slot 1 in the implementation; the remaining fields follow in declaration order through slot
     * 12.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView originalMark;
    @NonNull
    public final ImageView presetMark;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ImageView ivTypeTag;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View editMask;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final LinearLayout diversionLayout;
    /**
     * Cast from bindings[12] as a TextView, so changing its widget type in the layout requires
     * matching changes here and in that cast.
     */
    @NonNull
    public final TextView diversionCover;

    /**
     * Parameters follow the slot order 1 to 12 used by the implementation, so reordering them
     * breaks the casts there.
     */
    public ShelfThreeGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView ivCover, ImageView originalMark, ImageView presetMark, TextView tvStatus, ImageView ivTypeTag, View editMask, ImageView ivSelect, TextView tvName, TextView tvProgress, LinearLayout diversionLayout, TextView diversionCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.ivCover = ivCover;
        this.originalMark = originalMark;
        this.presetMark = presetMark;
        this.tvStatus = tvStatus;
        this.ivTypeTag = ivTypeTag;
        this.editMask = editMask;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.diversionLayout = diversionLayout;
        this.diversionCover = diversionCover;
    }

    @NonNull
    public static ShelfThreeGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfThreeGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the parent with attachToRoot false applies its layout parameters without adding
        // the view.
        return ViewDataBinding.<ShelfThreeGridItemBinding>inflateInternal(inflater, R.layout.shelf_three_grid_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfThreeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfThreeGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfThreeGridItemBinding>inflateInternal(inflater, R.layout.shelf_three_grid_item, null, false, component);
    }

    public static ShelfThreeGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfThreeGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a shelf_three_grid_item inflation.
        return (ShelfThreeGridItemBinding) bind(component, view, R.layout.shelf_three_grid_item);
    }
}
