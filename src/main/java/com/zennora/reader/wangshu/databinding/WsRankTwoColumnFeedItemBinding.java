/*
 * Gives callers direct access to five views of one two-column rank card: the card view, the cover
 * image, the title text, the collection text and a MarkTypeView. The static inflate overloads
 * build from R.layout.ws_rank_two_column_feed_item, and bind wraps an existing tree. Both return
 * the concrete subclass, whose constructor finds the views and passes them to this class's
 * constructor.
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
 * One card of the two-column rank feed.
 */
public abstract class WsRankTwoColumnFeedItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cardView;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView collectionText;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markTypeView;

    /**
     * The five views arrive from the subclass in slot order 1 to 5 and are stored unchanged; each
     * field is final.
     */
    public WsRankTwoColumnFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View cardView,
            android.widget.ImageView coverImage,
            android.widget.TextView titleText,
            android.widget.TextView collectionText,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView markTypeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.collectionText = collectionText;
        this.markTypeView = markTypeView;
    }

    @NonNull
    public static WsRankTwoColumnFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTwoColumnFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding both go through ViewDataBinding, and the cast relies on it
        // returning the subclass that belongs to this layout.
        return (WsRankTwoColumnFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_two_column_feed_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTwoColumnFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTwoColumnFeedItemBinding bind(@NonNull View view) {
        return (WsRankTwoColumnFeedItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_two_column_feed_item);
    }
}
