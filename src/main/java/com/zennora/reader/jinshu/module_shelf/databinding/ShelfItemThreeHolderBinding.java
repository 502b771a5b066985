/*
 * Typed entry points for the three-holder row, which lays out three book slots, each a FrameLayout
 * wrapping an included shelf_three_grid_item binding. The constructor stores the six children in
 * the order viewBook0, gridItem1, viewBook1, gridItem2, viewBook2, gridItem3, so each FrameLayout
 * is followed by the binding it hosts. The inflate and bind overloads resolve
 * R.layout.shelf_item_three_holder through ViewDataBinding and return the typed binding.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Binding of layout shelf_item_three_holder: the views with an id and the included layouts.
 */
public abstract class ShelfItemThreeHolderBinding extends ViewDataBinding {
    /**
     * Holder of the first book. Its included grid binding is gridItem1, not gridItem0, so
     * container and binding indexes differ by one.
     */
    @NonNull
    public final FrameLayout viewBook0;
    /**
     * Full binding of the included grid item, so its views such as ivCover and tvName are reached
     * through this field.
     */
    @NonNull
    public final ShelfThreeGridItemBinding gridItem1;
    @NonNull
    public final FrameLayout viewBook1;
    @NonNull
    public final ShelfThreeGridItemBinding gridItem2;
    @NonNull
    public final FrameLayout viewBook2;
    @NonNull
    public final ShelfThreeGridItemBinding gridItem3;

    /**
     * The argument order must match the casts in the implementation, which pass bindings[1]
     * through bindings[6] in this sequence.
     */
    public ShelfItemThreeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewBook0, ShelfThreeGridItemBinding gridItem1, FrameLayout viewBook1, ShelfThreeGridItemBinding gridItem2, FrameLayout viewBook2, ShelfThreeGridItemBinding gridItem3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBook0 = viewBook0;
        this.gridItem1 = gridItem1;
        this.viewBook1 = viewBook1;
        this.gridItem2 = gridItem2;
        this.viewBook2 = viewBook2;
        this.gridItem3 = gridItem3;
    }

    @NonNull
    public static ShelfItemThreeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemThreeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends in inflateInternal or bind with this layout id, so all of them yield
        // a binding of the same shape.
        return ViewDataBinding.<ShelfItemThreeHolderBinding>inflateInternal(inflater, R.layout.shelf_item_three_holder, root, attachToRoot, component);
    }

    @NonNull
    public static ShelfItemThreeHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemThreeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemThreeHolderBinding>inflateInternal(inflater, R.layout.shelf_item_three_holder, null, false, component);
    }

    public static ShelfItemThreeHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemThreeHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemThreeHolderBinding) bind(component, view, R.layout.shelf_item_three_holder);
    }
}
