/*
 * Declares the binding surface for the reader_paragraph_review_list layout. The refresh container
 * and the RecyclerView inside it are exposed as final fields. Six bindable variables hold the list
 * state model, a ClickProxy, an item-visibility scroll listener, the adapter, the layout manager
 * and the refresh/load-more listener. The setters are abstract; the concrete subclass turns each
 * call into a dirty bit and a scheduled rebind, while the getters only return the stored values.
 * The static inflate and bind methods resolve the layout through the default binding component.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewListFragmentStates;

public abstract class ReaderParagraphReviewListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass reads only this model's showList, hasMore and loadFinished observables.
   */
  @Bindable
  protected ParagraphReviewListFragmentStates mVm;

  @Bindable
  protected ClickProxy mClick;

  /**
   * The subclass adds this to the RecyclerView as a scroll listener and keeps the previously added
   * one so it can be removed.
   */
  @Bindable
  protected RecyclerViewItemShowListener mItemShowListener;

  /**
   * Neither the adapter nor the layout manager is created by the binding; the list receives them
   * only when the owner sets these variables.
   */
  @Bindable
  protected BookReviewAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * Forwarded to refreshLayout through SmartRefreshLayoutBindingAdapter on each rebind where it
   * changed.
   */
  @Bindable
  protected OnRefreshLoadMoreListener mRefreshListener;

  /**
   * The views arrive already found by the subclass, so these fields stay fixed for the life of the
   * binding.
   */
  protected ReaderParagraphReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable ParagraphReviewListFragmentStates vm);

  @Nullable
  public ParagraphReviewListFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

  @Nullable
  public RecyclerViewItemShowListener getItemShowListener() {
    return mItemShowListener;
  }

  public abstract void setAdapter(@Nullable BookReviewAdapter adapter);

  @Nullable
  public BookReviewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener);

  @Nullable
  public OnRefreshLoadMoreListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static ReaderParagraphReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that names the layout resource; the others route through it with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ReaderParagraphReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderParagraphReviewListBinding>inflateInternal(inflater, R.layout.reader_paragraph_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderParagraphReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from reader_paragraph_review_list instead of inflating a new
   * one.
   */
  public static ReaderParagraphReviewListBinding bind(@NonNull View view) {
    return (ReaderParagraphReviewListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_paragraph_review_list);
  }
}
