/*
 * Declares the bindable variables and the two views of the rank-selection layout. A subclass
 * supplies the views through the constructor and updates the variables through its setters.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class NovelFragmentRankRankSelectBinding extends androidx.databinding.ViewDataBinding {

  // variables
  @Bindable
  public androidx.recyclerview.widget.RecyclerView.Adapter mRankAdapter;
  @Bindable
  public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;
  @Bindable
  public com.zennora.reader.jinshu.module_novel.fragment.NovelRankRankSelectFragment.NovelRankRankSelectStates mRankSelectStates;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already looked up from the inflated root.
   */
  public NovelFragmentRankRankSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView, com.zennora.reader.jinshu.lib_ui.ui.view.NestedScrollableHost nestedScrollableHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.nestedScrollableHost = nestedScrollableHost;
  }

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.NestedScrollableHost nestedScrollableHost;
}
