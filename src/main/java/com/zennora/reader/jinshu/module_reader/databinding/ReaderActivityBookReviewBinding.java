/*
 * Declares the book-review layout's likeAnimationLayout view and seven bindable slots: click
 * proxy, states, refresh listener, layout manager, adapter, like listener and scroll listener.
 * Seven abstract setters accept values of these types for the implementing class to handle. Seven
 * getters return the fields as they stand, so each yields null until something assigns it. The
 * static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those cast
 * ViewDataBinding's result for R.layout.reader_activity_book_review.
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
import com.zennora.reader.jinshu.module_reader.domain.states.BookReviewActivityStates;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class ReaderActivityBookReviewBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; the only view this layout exposes as a field.
   */
  @NonNull
  public final LikeAnimationLayout likeAnimationLayout;

  @Bindable
  public ClickProxy clickProxy;

  @Bindable
  public BookReviewActivityStates states;

  /**
   * Listener typed as OnRefreshLoadMoreListener; setRefreshListener assigns it.
   */
  @Bindable
  public OnRefreshLoadMoreListener refreshListener;

  @Bindable
  public RecyclerView.LayoutManager layoutManager;

  /**
   * Raw RecyclerView.Adapter type, so an adapter of any view-holder type can be held.
   */
  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public LikeAnimationLayout.Listener likeListener;

  @Bindable
  public RecyclerView.OnScrollListener scrollListener;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observables the
   * subclass may register.
   */
  public ReaderActivityBookReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeAnimationLayout likeAnimationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeAnimationLayout = likeAnimationLayout;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setLikeListener(@Nullable LikeAnimationLayout.Listener likeListener);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

  /**
   * Takes BookReviewActivityStates, the type held in states and returned by getStates.
   */
  public abstract void setStates(@Nullable BookReviewActivityStates vm);

  /**
   * Takes a RecyclerView.OnScrollListener, the type held in scrollListener and returned by
   * getScrollListener.
   */
  public abstract void setOnScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  public abstract void setRefreshListener(@Nullable OnRefreshLoadMoreListener refreshListener);

  /**
   * Returns the stored value without any check; null until a click proxy has been set.
   */
  @Nullable
  public ClickProxy getClickProxy() {
    return clickProxy;
  }

  @Nullable
  public LikeAnimationLayout.Listener getLikeListener() {
    return likeListener;
  }

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return scrollListener;
  }

  @Nullable
  public OnRefreshLoadMoreListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Nullable
  public BookReviewActivityStates getStates() {
    return states;
  }

  @NonNull
  public static ReaderActivityBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds; this is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderActivityBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree comes back unattached; the caller must add it to a
    // container.
    return (ReaderActivityBookReviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.reader_activity_book_review, null, false, component);
  }

  @NonNull
  public static ReaderActivityBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderActivityBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
    return (ReaderActivityBookReviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.reader_activity_book_review, root, attachToRoot, component);
  }

  public static ReaderActivityBookReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderActivityBookReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree of this layout that was already inflated, instead of inflating a new one.
    return (ReaderActivityBookReviewBinding) ViewDataBinding.bind(component, view, R.layout.reader_activity_book_review);
  }
}
