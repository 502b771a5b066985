/*
 * Keeps direct references to the three views with an id in layout
 * shelf_item_recommend_content_tabulation: a cover image, a name text and a single tag text. It
 * can inflate that layout or attach to a root that is already inflated. The component-less inflate
 * and bind overloads fetch DataBindingUtil's default component and forward to their deprecated
 * counterparts, which pass R.layout.shelf_item_recommend_content_tabulation to ViewDataBinding.
 * The constructor only stores the views it receives in parameter order.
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
 * Binding of layout shelf_item_recommend_content_tabulation: the views with an id.
 */
public abstract class ShelfItemRecommendContentTabulationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    /**
     * A single tag view, unlike the tvTags field in ShelfItemRecommendContentBinding.
     */
    @NonNull
    public final TextView tvTag;

    /**
     * A subclass must pass ivCover, tvName and tvTag in this order, matching the slots it maps for
     * the layout's ids.
     */
    public ShelfItemRecommendContentTabulationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvName, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    /**
     * root and attachToRoot are passed on unchanged. With false, the caller adds the returned view
     * to a parent.
     */
    @NonNull
    public static ShelfItemRecommendContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemRecommendContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemRecommendContentTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_recommend_content_tabulation, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view has no parent.
     */
    @NonNull
    public static ShelfItemRecommendContentTabulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemRecommendContentTabulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemRecommendContentTabulationBinding>inflateInternal(inflater, R.layout.shelf_item_recommend_content_tabulation, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_recommend_content_tabulation layout,
     * because the lookup uses that layout id.
     */
    public static ShelfItemRecommendContentTabulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemRecommendContentTabulationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemRecommendContentTabulationBinding) bind(component, view, R.layout.shelf_item_recommend_content_tabulation);
    }
}
