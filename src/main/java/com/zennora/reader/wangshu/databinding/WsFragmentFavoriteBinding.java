/*
 * Declares the variables that the favorite page's layout binds. Each is a public @Bindable field
 * that WsFragmentFavoriteBindingImpl fills through its setters. No view fields are declared here,
 * and the constructor only forwards its arguments to ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of ws_fragment_favorite.xml (the collected dramas of the favorite tab, FavoriteVideoFragment): its variables; WsFragmentFavoriteBindingImpl binds them.
 */
public abstract class WsFragmentFavoriteBinding extends ViewDataBinding {
    /**
     * These fields are public, but assigning one directly skips the dirty bit and the rebind that
     * the matching setter in WsFragmentFavoriteBindingImpl performs, so the views would not
     * change.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.FavoriteVideoFragment.FavoriteVideoFragmentStates mStates;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.FavoriteVideoFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    /**
     * _localFieldCount sizes the set of observable slots that ViewDataBinding can track for this
     * binding.
     */
    public WsFragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
