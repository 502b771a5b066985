/*
 * Holds the seven typed views of the novel history item, the comic item's six plus an audio sign
 * icon. It yields instances by inflating the layout or by binding an existing view from it. Each
 * inflate overload converges on the four-argument form, which hands the layout id to
 * ViewDataBinding.inflateInternal and casts the result.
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
 * One read novel in the history list.
 */
public abstract class WsLayoutItemHistoryNovelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvChapter;

    @NonNull
    public final android.widget.TextView tvOrderData;

    @NonNull
    public final android.widget.TextView tvCollect;

    @NonNull
    public final android.widget.ImageView ivSelect;

    /**
     * Passed last, from slot 7 in the subclass.
     */
    @NonNull
    public final android.widget.ImageView ivAudioSign;

    /**
     * Assigns the views only; with three ImageViews and four TextViews in the list, a reordered
     * argument would compile yet bind a field to the wrong view.
     */
    public WsLayoutItemHistoryNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvName,
            android.widget.TextView tvChapter,
            android.widget.TextView tvOrderData,
            android.widget.TextView tvCollect,
            android.widget.ImageView ivSelect,
            android.widget.ImageView ivAudioSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvChapter = tvChapter;
        this.tvOrderData = tvOrderData;
        this.tvCollect = tvCollect;
        this.ivSelect = ivSelect;
        this.ivAudioSign = ivAudioSign;
    }

    @NonNull
    public static WsLayoutItemHistoryNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemHistoryNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsLayoutItemHistoryNovelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_history_novel, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutItemHistoryNovelBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false return a detached root with no parent layout params;
        // the caller attaches it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutItemHistoryNovelBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return (WsLayoutItemHistoryNovelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_history_novel);
    }
}
