/*
 * Declares the handles of one grid item of the rank tag list: a cover image, title and count text
 * views, and a MarkTypeView. The fields are final and set once by the constructor, from views that
 * a concrete binding finds by id. The inflate overloads lead to the four-argument one, which
 * inflates R.layout.ws_layout_rank_video_tag_grid_item through inflateInternal and casts the
 * result. bind reuses a view already inflated from that layout.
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
 * One drama of the tag grid.
 */
public abstract class WsLayoutRankVideoTagGridItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView rankTagVideoCover;

    @NonNull
    public final android.widget.TextView rankTagVideoTitle;

    @NonNull
    public final android.widget.TextView rankTagVideoCount;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvWlrvtgi;

    public WsLayoutRankVideoTagGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView rankTagVideoCover,
            android.widget.TextView rankTagVideoTitle,
            android.widget.TextView rankTagVideoCount,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvWlrvtgi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankTagVideoCover = rankTagVideoCover;
        this.rankTagVideoTitle = rankTagVideoTitle;
        this.rankTagVideoCount = rankTagVideoCount;
        this.mtvWlrvtgi = mtvWlrvtgi;
    }

    @NonNull
    public static WsLayoutRankVideoTagGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Passing the parent with attachToRoot false gives the root
        // layout params from that parent without adding the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutRankVideoTagGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutRankVideoTagGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_rank_video_tag_grid_item, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutRankVideoTagGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutRankVideoTagGridItemBinding bind(@NonNull View view) {
        return (WsLayoutRankVideoTagGridItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_rank_video_tag_grid_item);
    }
}
