/*
 * Holds typed references to the ten views of the ws_rank_type_recommend_item layout: a cover
 * image, three texts, and four views typed only as View, two of which are paired with tag texts.
 * The constructor stores what the concrete subclass casts from its bindings array. The inflate
 * overloads and bind delegate to ViewDataBinding for this layout and cast the result to this type.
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
 * One item of the recommended rank list.
 */
public abstract class WsRankTypeRecommendItemBinding extends ViewDataBinding {
    /**
     * Taken from slot 1, the first id-mapped view.
     */
    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.widget.TextView updateText;

    /**
     * Typed as View, so only View methods are available unless a caller casts it; the same holds
     * for extraView, tag1View and tag2View.
     */
    @NonNull
    public final android.view.View badgeView;

    @NonNull
    public final android.view.View extraView;

    /**
     * Container view kept apart from tag1Text, each looked up by its own id.
     */
    @NonNull
    public final android.view.View tag1View;

    @NonNull
    public final android.widget.TextView tag1Text;

    /**
     * Counterpart of tag1View for the second tag, with tag2Text as its text.
     */
    @NonNull
    public final android.view.View tag2View;

    @NonNull
    public final android.widget.TextView tag2Text;

    /**
     * Parameter order must match the subclass casts from bindings[1] to bindings[10]. Several
     * parameters share a type, so a swap would compile and attach the wrong view to a field.
     */
    public WsRankTypeRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coverImage,
            android.widget.TextView titleText,
            android.widget.TextView scoreText,
            android.widget.TextView updateText,
            android.view.View badgeView,
            android.view.View extraView,
            android.view.View tag1View,
            android.widget.TextView tag1Text,
            android.view.View tag2View,
            android.widget.TextView tag2Text) {
        // The local field count from the subclass is 0, so no observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.updateText = updateText;
        this.badgeView = badgeView;
        this.extraView = extraView;
        this.tag1View = tag1View;
        this.tag1Text = tag1Text;
        this.tag2View = tag2View;
        this.tag2Text = tag2Text;
    }

    @NonNull
    public static WsRankTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds because ViewDataBinding creates the concrete subclass for this layout.
        return (WsRankTypeRecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_recommend_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTypeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, LayoutParams from the XML are applied only when the root is later
        // added to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTypeRecommendItemBinding bind(@NonNull View view) {
        // Uses an existing ws_rank_type_recommend_item tree instead of inflating.
        return (WsRankTypeRecommendItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_type_recommend_item);
    }
}
