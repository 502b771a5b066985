/*
 * Declares the bindable variables of the common card layout: states, fragment, a grid layout
 * manager, an item decoration, an item-show listener and an adapter. It exposes no view fields and
 * no inflate or bind methods, and its constructor only forwards the root and the observable slot
 * count.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsFragmentCommonCardBinding extends ViewDataBinding {
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.CommonCardFragment.CommonCardFragmentStates mStates;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.CommonCardFragment mFragment;

    /**
     * Typed as GridLayoutManager, so only a grid manager can be stored here, unlike the plain
     * LayoutManager of the episodes list.
     */
    @Bindable
    public androidx.recyclerview.widget.GridLayoutManager mLayoutManager;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public WsFragmentCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
