/*
 * Keeps direct references to the nine views with an id in layout shelf_item_fold: three numbered
 * sets, each with a cover image, a cover-mask image and a tag text. It can inflate that layout or
 * attach to a root that is already inflated. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload, which passes
 * R.layout.shelf_item_fold to ViewDataBinding. The constructor only stores the views it is given,
 * and ShelfItemFoldBindingImpl decides which mapped view goes into which field.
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
 * Binding of layout shelf_item_fold: the views with an id.
 */
public abstract class ShelfItemFoldBinding extends ViewDataBinding {
    /**
     * Fields that share a digit belong to one set, and sets 1, 2 and 3 each hold a cover, a mask
     * and a tag.
     */
    @NonNull
    public final ImageView ivCover1;
    @NonNull
    public final ImageView ivCoverMask1;
    @NonNull
    public final TextView tvTag1;
    @NonNull
    public final ImageView ivCover2;
    @NonNull
    public final ImageView ivCoverMask2;
    @NonNull
    public final TextView tvTag2;
    @NonNull
    public final ImageView ivCover3;
    @NonNull
    public final ImageView ivCoverMask3;
    @NonNull
    public final TextView tvTag3;

    /**
     * ShelfItemFoldBindingImpl passes 0 for _localFieldCount and supplies the views from its
     * bindings array indices 1 to 9, in this parameter order. Reordering the parameters here means
     * reordering the casts there.
     */
    public ShelfItemFoldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover1, ImageView ivCoverMask1, TextView tvTag1, ImageView ivCover2, ImageView ivCoverMask2, TextView tvTag2, ImageView ivCover3, ImageView ivCoverMask3, TextView tvTag3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover1 = ivCover1;
        this.ivCoverMask1 = ivCoverMask1;
        this.tvTag1 = tvTag1;
        this.ivCover2 = ivCover2;
        this.ivCoverMask2 = ivCoverMask2;
        this.tvTag2 = tvTag2;
        this.ivCover3 = ivCover3;
        this.ivCoverMask3 = ivCoverMask3;
        this.tvTag3 = tvTag3;
    }

    /**
     * root and attachToRoot are passed on unchanged. With attachToRoot false, root only lends
     * layout parameters, and the caller must still add the returned root view to a parent.
     */
    @NonNull
    public static ShelfItemFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemFoldBinding>inflateInternal(inflater, R.layout.shelf_item_fold, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the new view has no parent.
     */
    @NonNull
    public static ShelfItemFoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfItemFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShelfItemFoldBinding>inflateInternal(inflater, R.layout.shelf_item_fold, null, false, component);
    }

    /**
     * The view must be the root of an inflated shelf_item_fold layout, because the lookup is keyed
     * on that layout id.
     */
    public static ShelfItemFoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShelfItemFoldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShelfItemFoldBinding) bind(component, view, R.layout.shelf_item_fold);
    }
}
