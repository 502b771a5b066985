/*
 * Holds the SmartRefreshLayout and RecyclerView of the mine_fragment_notice layout, together with
 * six bindable variables: an adapter, the owning NoticeFragment, a layout manager, a refresh and
 * load-more listener, an item-show listener and a states object. Every setter is abstract, so a
 * subclass decides how each value reaches the views, while the getters only return the stored
 * fields. The inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.mine_fragment_notice, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennora.reader.jinshu.module_mine.databinding;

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
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.NoticeFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MineFragmentNoticeBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Nullable
  @Bindable
  public NoticeFragment mFragment;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public OnRefreshLoadMoreListener mListener;

  @Bindable
  public RecyclerViewItemShowListener mItemShowListener;

  @Nullable
  @Bindable
  public NoticeFragment.NoticeFragmentStates mStates;

  /**
   * Receives the two views positionally, refreshLayout first. Their types differ, so swapping the
   * two arguments would not compile.
   */
  public MineFragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Writing the public m-fields directly runs no subclass code. Values should therefore go through
   * these abstract setters, so the subclass can react to them.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setFragment(@Nullable NoticeFragment fragment);

  @Nullable
  public NoticeFragment getFragment() {
    return mFragment;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);

  @Nullable
  public OnRefreshLoadMoreListener getListener() {
    return mListener;
  }

  public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

  @Nullable
  public RecyclerViewItemShowListener getItemShowListener() {
    return mItemShowListener;
  }

  public abstract void setStates(@Nullable NoticeFragment.NoticeFragmentStates states);

  @Nullable
  public NoticeFragment.NoticeFragmentStates getStates() {
    return mStates;
  }

  @NonNull
  public static MineFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both component overloads use R.layout.mine_fragment_notice, so every inflate path produces
    // this layout.
    return ViewDataBinding.<MineFragmentNoticeBinding>inflateInternal(inflater, R.layout.mine_fragment_notice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentNoticeBinding>inflateInternal(inflater, R.layout.mine_fragment_notice, null, false, component);
  }

  public static MineFragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view inflated from R.layout.mine_fragment_notice.
    return (MineFragmentNoticeBinding)bind(component, view, R.layout.mine_fragment_notice);
  }
}
