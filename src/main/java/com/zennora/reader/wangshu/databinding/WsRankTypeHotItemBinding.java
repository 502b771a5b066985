/*
 * Holds typed references to the nine views of the ws_rank_type_hot_item layout: two images, three
 * texts, and two LinearLayout tag containers each paired with its own text. The constructor only
 * stores what the concrete subclass finds. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout and cast the result to this type, while bind
 * wraps a tree that was already inflated.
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
 * One drama of the hot rank.
 */
public abstract class WsRankTypeHotItemBinding extends ViewDataBinding {
    /**
     * First of the nine views, taken from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.ImageView recommendPic;

    @NonNull
    public final android.widget.ImageView hotRankIndicator;

    @NonNull
    public final android.widget.TextView hotRankTitle;

    @NonNull
    public final android.widget.TextView hotRankCollection;

    @NonNull
    public final android.widget.TextView scoreNumberTxt;

    /**
     * Kept as a LinearLayout separate from rankFirstTagTxt, so the container and its text can be
     * reached without walking the tree.
     */
    @NonNull
    public final android.widget.LinearLayout rankFirstTag;

    @NonNull
    public final android.widget.TextView rankFirstTagTxt;

    /**
     * Mirrors rankFirstTag for the second tag, with rankSecondTagTxt as its separate text view.
     */
    @NonNull
    public final android.widget.LinearLayout rankSecondTag;

    @NonNull
    public final android.widget.TextView rankSecondTagTxt;

    /**
     * Parameter order must match the subclass's casts from bindings[1] to bindings[9]. Swapping
     * two views of the same type, such as two TextViews, would still compile and hand each field
     * the wrong view.
     */
    public WsRankTypeHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView recommendPic,
            android.widget.ImageView hotRankIndicator,
            android.widget.TextView hotRankTitle,
            android.widget.TextView hotRankCollection,
            android.widget.TextView scoreNumberTxt,
            android.widget.LinearLayout rankFirstTag,
            android.widget.TextView rankFirstTagTxt,
            android.widget.LinearLayout rankSecondTag,
            android.widget.TextView rankSecondTagTxt) {
        // The local field count passed here is 0 from the subclass, so no observable fields are
        // registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendPic = recommendPic;
        this.hotRankIndicator = hotRankIndicator;
        this.hotRankTitle = hotRankTitle;
        this.hotRankCollection = hotRankCollection;
        this.scoreNumberTxt = scoreNumberTxt;
        this.rankFirstTag = rankFirstTag;
        this.rankFirstTagTxt = rankFirstTagTxt;
        this.rankSecondTag = rankSecondTag;
        this.rankSecondTagTxt = rankSecondTagTxt;
    }

    @NonNull
    public static WsRankTypeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which may be null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTypeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The object returned is the concrete subclass, whose constructor maps the views before
        // this cast.
        return (WsRankTypeHotItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_hot_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTypeHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams until the root is added somewhere.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTypeHotItemBinding bind(@NonNull View view) {
        // Does not inflate, and reuses the views of an existing ws_rank_type_hot_item tree.
        return (WsRankTypeHotItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_type_hot_item);
    }
}
