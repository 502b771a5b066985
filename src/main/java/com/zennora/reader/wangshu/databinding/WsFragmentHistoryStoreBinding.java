/*
 * Declares the abstract binding base for the history store fragment layout, holding three plain
 * views and five @Bindable variables that a concrete subclass reads while it binds.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment;

public abstract class WsFragmentHistoryStoreBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivFavoriteEmpty;
    @NonNull
    public final AppCompatTextView tvFavoriteEmptyHint;
    @NonNull
    public final AppCompatTextView tvFavoriteEmptyTips;
    /**
     * Nothing in this class watches these fields, so writing one directly does not schedule a
     * rebind.
     */
    @Bindable
    public HistoryStoreFragment.HistoryStoreFragmentStates mStates;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public HistoryStoreFragment mFragment;
    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable registration
     * slots from it.
     */
    public WsFragmentHistoryStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivFavoriteEmpty, AppCompatTextView tvFavoriteEmptyHint, AppCompatTextView tvFavoriteEmptyTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavoriteEmpty = ivFavoriteEmpty;
        this.tvFavoriteEmptyHint = tvFavoriteEmptyHint;
        this.tvFavoriteEmptyTips = tvFavoriteEmptyTips;
    }
}
