/*
 * Declares the abstract binding for the favorite story layout, holding three views supplied by a
 * subclass constructor and bindable variables for the adapter, layout manager, item decoration,
 * item-show listener, click proxy, the fragment and its states holder. The variables appear twice
 * with matching types, once with an m prefix and once without.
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
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment;

public abstract class WsFragmentFavoriteStoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView emptyIcon;
    @NonNull
    public final AppCompatTextView tipsText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The fields are public and plain, so assigning one directly changes nothing on screen until
     * binding code reads it.
     */
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public GridLayoutManager mLayoutManager;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public FavoriteStoryFragment mFragment;
    @Bindable
    public FavoriteStoryFragment.FavoriteStoryFragmentStates mFragmentStates;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment.FavoriteStoryFragmentStates fragmentStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment fragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    @Bindable
    public androidx.recyclerview.widget.GridLayoutManager layoutManager;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores the
     * three views; the count sizes the base class's table of observable registrations, so it must
     * cover every slot a subclass registers.
     */
    public WsFragmentFavoriteStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView emptyIcon, AppCompatTextView tipsText, AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }
}
