/*
 * Holds the views of one item_home_recommend_pop entry: a cover image plus six TextViews for
 * title, author name, description, two tags and an action button. It provides the standard inflate
 * and bind entry points and no bindable variables, so callers fill these views directly. The
 * inflate overloads without a component forward to the four-argument one with DataBindingUtil's
 * default component. That overload asks ViewDataBinding.inflateInternal for the layout and casts
 * the result to this type.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * One book of the home recommendation pop.
 */
public abstract class ItemHomeRecommendPopBinding extends ViewDataBinding {
    /**
     * cover is the only ImageView, while the other six fields are TextViews.
     */
    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView authorName;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView firstTag;

    @NonNull
    public final android.widget.TextView secondTag;

    /**
     * actionButton is declared as a TextView, so any click handling must be set on it by the
     * caller.
     */
    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * Six of the seven parameters are TextViews, so a swap between them compiles but fills the
     * wrong fields. The order here must match the order the subclass passes.
     */
    public ItemHomeRecommendPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView cover,
            android.widget.TextView title,
            android.widget.TextView authorName,
            android.widget.TextView description,
            android.widget.TextView firstTag,
            android.widget.TextView secondTag,
            android.widget.TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.title = title;
        this.authorName = authorName;
        this.description = description;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ItemHomeRecommendPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on item_home_recommend_pop producing this binding type.
     */
    @NonNull
    public static ItemHomeRecommendPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeRecommendPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_recommend_pop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root
     * itself.
     */
    @NonNull
    public static ItemHomeRecommendPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_home_recommend_pop, using the default component.
     */
    public static ItemHomeRecommendPopBinding bind(@NonNull View view) {
        return (ItemHomeRecommendPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_recommend_pop);
    }
}
