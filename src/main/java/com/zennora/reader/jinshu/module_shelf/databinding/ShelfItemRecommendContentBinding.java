/*
 * Keeps direct references to the four views with an id in layout shelf_item_recommend_content: a
 * cover image and name, description and tags texts. It can inflate that layout or attach to a root
 * that is already inflated. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.shelf_item_recommend_content
 * to ViewDataBinding. The constructor stores only what ShelfItemRecommendContentBindingImpl casts
 * from its bindings array.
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
 * Binding of layout shelf_item_recommend_content: the views with an id.
 */
public abstract class ShelfItemRecommendContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTags;

    /**
     * ShelfItemRecommendContentBindingImpl passes 0 for _localFieldCount and its slots 1 to 4 in
     * this order. Reordering the parameters means reordering those casts.
     */
    public ShelfItemRecommendContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvName, TextView tvDesc, TextView tvTags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvTags = tvTags;
    }

    /**
     * root and attachToRoot pass through. With false, root only lends layout parameters.
     */
    @NonNull
    public static ShelfItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemRecommendContentBinding>inflateInternal(inflater, R.layout.shelf_item_recommend_content, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view starts without a parent.
     */
    @NonNull
    public static ShelfItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemRecommendContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemRecommendContentBinding>inflateInternal(inflater, R.layout.shelf_item_recommend_content, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_recommend_content layout.
     */
    public static ShelfItemRecommendContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemRecommendContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemRecommendContentBinding) bind(component, view, R.layout.shelf_item_recommend_content);
    }
}
