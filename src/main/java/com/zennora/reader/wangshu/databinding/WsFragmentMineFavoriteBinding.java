/*
 * Declares the six bindable variables of the favorites page layout as public fields: the page
 * states, the fragment, and the list's adapter, layout manager, item decoration and item-show
 * listener. WsFragmentMineFavoriteBindingImpl assigns them in its setters and reads them in
 * executeBindings.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of ws_fragment_mine_favorite.xml (the user's collected dramas, MineFavoriteFragment): its variables; WsFragmentMineFavoriteBindingImpl binds them.
 */
public abstract class WsFragmentMineFavoriteBinding extends ViewDataBinding {
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment.MineFavoriteFragmentStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MineFavoriteFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * WsFragmentMineFavoriteBindingImpl passes 7, one for each observed field of the states
     * object.
     */
    public WsFragmentMineFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
