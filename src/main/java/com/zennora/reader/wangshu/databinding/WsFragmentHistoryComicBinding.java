/*
 * Declares the views and bindable variables for the comic history layout: an image, a title and a
 * count view, plus state, adapter, fragment, click proxy and item show listener. It has no setters
 * or binding logic of its own.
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
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment;

public abstract class WsFragmentHistoryComicBinding extends ViewDataBinding {
  @NonNull
  
  public final AppCompatImageView imageView;

  @NonNull
  
  public final AppCompatTextView titleView;

  @NonNull
  
  public final AppCompatTextView countView;

  @Bindable
   public HistoryComicFragment.HistoryComicState mHistoryState;

  @Bindable
   public RecyclerView.Adapter mAdapter;

  @Bindable
   public HistoryComicFragment mFragment;

  @Bindable
   public ClickProxy mClickProxy;

  @Bindable
   public RecyclerViewItemShowListener mItemShowListener;

    /**
     * Has the same type as mHistoryState but is a separate variable, so the two can refer to
     * different objects.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment.HistoryComicState mStates;

  /**
   * _localFieldCount goes straight to the base class, and the three views are kept as final
   * fields.
   */
  public WsFragmentHistoryComicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView,
      AppCompatTextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.countView = countView;
  }
}
