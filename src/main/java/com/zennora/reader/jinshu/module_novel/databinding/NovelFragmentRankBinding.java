/*
 * Declares the rank screen binding. The constructor stores the status bar, refresh layout, list,
 * header and footer views in final fields. The @Bindable fields carry the state object, adapter,
 * layout manager, refresh and load-more listener, fragment, item decoration and item-show
 * listener, and a subclass applies them to the views.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class NovelFragmentRankBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final View headerView;
    @androidx.annotation.NonNull
    public final View footerView;
    /**
     * Each bindable field starts null until a subclass setter writes it.
     */
    @Bindable public com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment.NovelRankStates mStates;
    @Bindable public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable public androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    @Bindable public OnRefreshLoadMoreListener mListener;
    @Bindable public com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment mFragment;
    @Bindable public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    public NovelFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView, View headerView
        , View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * Left abstract so the subclass decides how the refresh and load-more listener is stored and
     * applied. The annotation permits null.
     */
    public abstract void setListener(@androidx.annotation.Nullable OnRefreshLoadMoreListener Listener);
}
