/*
 * Declares the binding surface for the favorite comic shelf screen. It has the same three views
 * and constructor as the book shelf binding but is typed to the comic fragment and its states
 * class. It holds eight bindable slots. mStates and mFragmentStates have the same type but are
 * separate fields, so setting one leaves the other unchanged.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteComicFragment;

public abstract class FragmentFavoriteComicShelfBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final AppCompatTextView emptyTips;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public ClickProxy mClickProxy;

    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;

    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;

    @Bindable
    public GridLayoutManager mLayoutManager;

    @Bindable
    public FavoriteComicFragment mFragment;

    @Bindable
    public FavoriteComicFragment.ComicShelfFragmentStates mStates;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteComicFragment.ComicShelfFragmentStates mFragmentStates;

    /**
     * As in the book shelf binding, the title view arrives as the second view argument and is
     * stored as titleText. emptyTips comes last, and the two text views share a type, so the
     * compiler cannot catch a swapped order.
     */
    public FragmentFavoriteComicShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView emptyImage, AppCompatTextView title, AppCompatTextView emptyTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        titleText = title;
        this.emptyTips = emptyTips;
    }
}
