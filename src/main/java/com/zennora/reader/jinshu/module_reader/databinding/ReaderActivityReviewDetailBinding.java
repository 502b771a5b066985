/*
 * Declares the data-binding surface for the review detail layout: one view reference, likeLayout,
 * and seven @Bindable variables covering the adapter, click proxy, like listener, layout manager,
 * scroll listener, refresh listener and page states. Each setter is abstract, so a concrete
 * subclass decides how a value is stored, and each getter returns the matching field. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * reader_activity_review_detail layout id. They use DataBindingUtil's default component unless one
 * is passed in.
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

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookReviewDetailAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewDetailActivityStates;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class ReaderActivityReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final LikeAnimationLayout likeLayout;

  @Bindable
  public BookReviewDetailAdapter mAdapter;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public LikeAnimationLayout.Listener mLikeListener;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public RecyclerView.OnScrollListener mScrollListener;

  @Bindable
  public OnRefreshLoadMoreListener mRefreshListener;

  @Bindable
  public BookReviewDetailActivityStates mStates;

  public ReaderActivityReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LikeAnimationLayout likeLayout) {
    // The binding component, root and local field count go to ViewDataBinding, which manages the
    // root; only likeLayout is kept as a field here.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeLayout = likeLayout;
  }

  public abstract void setAdapter(@Nullable BookReviewDetailAdapter adapter);

  @Nullable
  public BookReviewDetailAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setLikeListener(@Nullable LikeAnimationLayout.Listener likeListener);

  @Nullable
  public LikeAnimationLayout.Listener getLikeListener() {
    return mLikeListener;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return mScrollListener;
  }

  /**
   * Its value is read back through getScrollListener and the mScrollListener field, not a getter
   * named after this setter.
   */
  public abstract void setOnScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public OnRefreshLoadMoreListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setStates(@Nullable BookReviewDetailActivityStates states);

  @Nullable
  public BookReviewDetailActivityStates getStates() {
    return mStates;
  }

  @NonNull
  public static ReaderActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment along with the default component, so the result is a
    // detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; the explicit type
    // argument only fixes the declared return type.
    return ViewDataBinding.<ReaderActivityReviewDetailBinding>inflateInternal(inflater, R.layout.reader_activity_review_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderActivityReviewDetailBinding>inflateInternal(inflater, R.layout.reader_activity_review_detail, null, false, component);
  }

  public static ReaderActivityReviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderActivityReviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of reader_activity_review_detail, since the
    // layout id passed here is what selects the binding class that gets created.
    return (ReaderActivityReviewDetailBinding)bind(component, view, R.layout.reader_activity_review_detail);
  }
}
