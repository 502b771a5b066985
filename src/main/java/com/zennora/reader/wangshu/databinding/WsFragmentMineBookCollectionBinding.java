/*
 * Declares the variables that the book collection page's layout binds. Each is a public @Bindable
 * field filled by the setters of WsFragmentMineBookCollectionBindingImpl. There are no view
 * fields, and the constructor only forwards its arguments to ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of ws_fragment_mine_book_collection.xml (the books the user follows, BookMineCollectionFragment): its variables; WsFragmentMineBookCollectionBindingImpl binds them.
 */
public abstract class WsFragmentMineBookCollectionBinding extends ViewDataBinding {
    /**
     * Assigning these public fields directly skips the dirty bit and the rebind that the Impl
     * setters perform, so the views would not follow.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment.BookMineCollectionStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    public WsFragmentMineBookCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
