/*
 * Holds the seven views of the ws_layout_item_history_video row and builds instances from that
 * layout id, either by inflating it or by binding an existing root view. The two shorter inflate
 * overloads delegate to the four-argument one, which calls ViewDataBinding.inflateInternal with
 * the default or a given component. The subclass finds the views and passes them to the
 * constructor, which stores them once in final fields.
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
 * One watched drama in the history list.
 */
public abstract class WsLayoutItemHistoryVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTag;

    @NonNull
    public final android.widget.TextView tvCollect;

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.ImageView ivSign;

    /**
     * Receives views in the order ivCover, tvTitle, tvDesc, tvTag, tvCollect, ivSelect, ivSign,
     * matching the subclass's bindings slots 1 to 7. _localFieldCount tells ViewDataBinding how
     * many observable fields to track.
     */
    public WsLayoutItemHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvTitle,
            android.widget.TextView tvDesc,
            android.widget.TextView tvTag,
            android.widget.TextView tvCollect,
            android.widget.ImageView ivSelect,
            android.widget.ImageView ivSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvCollect = tvCollect;
        this.ivSelect = ivSelect;
        this.ivSign = ivSign;
    }

    /**
     * Delegates with DataBindingUtil's default component; if attachToRoot is true, the row is
     * added to root immediately.
     */
    @NonNull
    public static WsLayoutItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for this layout id, which makes the downcast hold;
        // component may be null.
        return (WsLayoutItemHistoryVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_item_history_video, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: no parent layout params are applied and the view stays detached.
     */
    @NonNull
    public static WsLayoutItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only valid for a view that is the root of this same layout.
     */
    public static WsLayoutItemHistoryVideoBinding bind(@NonNull View view) {
        return (WsLayoutItemHistoryVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_item_history_video);
    }
}
