/*
 * Declares what a novel history binding exposes: three empty-state views fixed at construction,
 * and five variables. The variables are a state holder, the fragment, an item-show listener, an
 * adapter and a click proxy; applying them to views is left to subclasses.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment;

public abstract class WsFragmentHistoryNovelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptyTips;

  @Bindable
  public HistoryNovelFragment.HistoryNovelFragmentStates mStates;

  @Bindable
  public HistoryNovelFragment mFragment;

  @Bindable
  public RecyclerViewItemShowListener mItemShowListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observable slots; the three views
   * are final and kept as given.
   */
  public WsFragmentHistoryNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyImage, AppCompatTextView emptyTitle, AppCompatTextView emptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.emptyTips = emptyTips;
  }
}
