/*
 * Gives typed access to the id-bearing views of the shelf_item_content_tabulation row and the
 * static ways to obtain it. Every inflate overload ends in inflateInternal with this layout's id,
 * and every bind overload ends in the base bind for the same id. The overloads without a component
 * argument pass DataBindingUtil's default one. The concrete subclass supplies the views already
 * cast.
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
 * Binding of layout shelf_item_content_tabulation: the views with an id.
 */
public abstract class ShelfItemContentTabulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView presetMark;
    @NonNull
    public final ImageView ivTypeTag;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvChapterInfo;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView tvReadTime;
    @NonNull
    public final ImageView ivSelect;

    /**
     * _localFieldCount is how many observable fields the subclass may register; the subclass
     * passes 0 because the row binds no expressions.
     */
    public ShelfItemContentTabulationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView presetMark, ImageView ivTypeTag, TextView tvName, TextView tvStatus, TextView tvProgress, TextView tvChapterInfo, LinearLayout timeLayout, TextView tvReadTime, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.presetMark = presetMark;
        this.ivTypeTag = ivTypeTag;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvProgress = tvProgress;
        this.tvChapterInfo = tvChapterInfo;
        this.timeLayout = timeLayout;
        this.tvReadTime = tvReadTime;
        this.ivSelect = ivSelect;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the row to root, while false only uses root
     * to build the row's layout parameters.
     */
    @NonNull
    public static ShelfItemContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component explicitly as an Object; the three-argument overload forwards
     * here with the default component.
     */
    @NonNull
    @Deprecated
    public static ShelfItemContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemContentTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_content_tabulation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row gets no layout parameters until a container adds it.
     */
    @NonNull
    public static ShelfItemContentTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemContentTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_content_tabulation, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static ShelfItemContentTabulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemContentTabulationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding for the layout id, hence the cast.
        return (ShelfItemContentTabulationBinding) bind(component, view, R.layout.shelf_item_content_tabulation);
    }
}
