/*
 * Declares the typed handle for the reader_chapter_review_list layout: the refresh layout and
 * recycler view found by id, plus five bindable values (states, click proxy, adapter, layout
 * manager, refresh listener) whose setters a subclass implements. The static inflate overloads all
 * funnel into inflateInternal with this layout, and bind casts the binding found for a view
 * already inflated from it. Callers set the values after inflating, and the views follow once the
 * subclass runs its bindings.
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
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.ChapterReviewListFragmentStates;

public abstract class ReaderChapterReviewListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the states object last passed to setVm; getVm returns it as stored, and it is null until
   * set.
   */
  @Bindable
  protected ChapterReviewListFragmentStates mVm;

  @Bindable
  protected ClickProxy mClick;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  protected OnRefreshLoadMoreListener mRefreshListener;

  /**
   * _localFieldCount tells the base class how many observable fields it may watch; the subclass
   * shown passes 3.
   */
  protected ReaderChapterReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable ChapterReviewListFragmentStates vm);

  @Nullable
  public ChapterReviewListFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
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
  public static ReaderChapterReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this overload differs from the no-parent
    // one only in taking a parent and an attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderChapterReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderChapterReviewListBinding>inflateInternal(inflater, R.layout.reader_chapter_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderChapterReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the
    // caller must add the root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderChapterReviewListBinding bind(@NonNull View view) {
    // The cast assumes the view belongs to reader_chapter_review_list.
    return (ReaderChapterReviewListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_review_list);
  }
}
