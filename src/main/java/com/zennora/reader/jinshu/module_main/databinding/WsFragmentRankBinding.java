/*
 * Abstract binding for the rank fragment layout. It holds two views, refreshLayout and rankList,
 * and six bindable variables, each with an abstract setter for the concrete binding and a getter
 * that simply returns the field. The static inflate and bind methods all target
 * R.layout.ws_fragment_rank; the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.fragment.RankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class WsFragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rankList;

  @Bindable
  public RankFragment.RankStates rankStates;

  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public OnRefreshLoadMoreListener listener;

  @Bindable
  public RankFragment fragment;

  @Bindable
  public RecyclerViewItemShowListener itemShowListener;

  @Bindable
  public RecyclerView.LayoutManager layoutManager;

  /**
   * The list view is passed in as rvMainRank and kept as rankList; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public WsFragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvMainRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rankList = rvMainRank;
  }

  /**
   * Setting the variable and scheduling any rebind is left to the subclass. The getters below only
   * read the public fields, so they show whatever the subclass last stored.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setFragment(@Nullable RankFragment fragment);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

  public abstract void setRankStates(@Nullable RankFragment.RankStates rankStates);

  public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public RankFragment getFragment() {
    return fragment;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Nullable
  public OnRefreshLoadMoreListener getListener() {
    return listener;
  }

  @Nullable
  public RecyclerViewItemShowListener getItemShowListener() {
    return itemShowListener;
  }

  @Nullable
  public RankFragment.RankStates getRankStates() {
    return rankStates;
  }

  @NonNull
  public static WsFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WsFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WsFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rank layout into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<WsFragmentRankBinding>inflateInternal(inflater, R.layout.ws_fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WsFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<WsFragmentRankBinding>inflateInternal(inflater, R.layout.ws_fragment_rank, null, false, component);
  }

  public static WsFragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsFragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of the rank layout and casts the result to this type.
    return (WsFragmentRankBinding)bind(component, view, R.layout.ws_fragment_rank);
  }
}
