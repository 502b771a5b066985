/*
 * Declares the fields and constructor for the rank fragment layout's binding: three views taken
 * from the inflated layout, plus bindable variables for states, listeners, the layout manager, the
 * adapter and fragment references. The constructor sets up the base class with the local field
 * count and then stores the views. setListener is left for a subclass to implement.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class WsFragmentRankBinding extends ViewDataBinding {

    @Bindable
    public RankFragment.RankStates mStates;

    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;

    @Bindable
    public OnRefreshLoadMoreListener mListener;

    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public RankFragment mPage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewPlaceholder;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.RankFragment mFragment;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the three views are stored as final
     * fields without null checks.
     */
    public WsFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View viewPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.viewPlaceholder = viewPlaceholder;
    }

    public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);
}
