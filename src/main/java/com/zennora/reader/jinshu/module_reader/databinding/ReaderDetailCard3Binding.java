/*
 * Declares the view fields and bindable variables for the reader_detail_card_3 layout, plus static
 * factories that inflate that layout or bind an existing view to it. The setters are abstract: a
 * subclass stores each value and decides which views to refresh, while the getters here return the
 * stored fields. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, using the default binding component when none is given.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;

public abstract class ReaderDetailCard3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetailCard3;

  @NonNull
  public final AppCompatImageView ivRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ExcludeFontPaddingTextView tvMoreRecommend;

  @NonNull
  public final ExcludeFontPaddingTextView tvRecommendTip;

  /**
   * Each getter below returns the last value passed to the matching setter, or null before any
   * set.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public ClickProxy mClick;

  @Bindable
  public BookDetailFragment mDetailFragment;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public BookDetailFragmentStates mVm;

  /**
   * _localFieldCount is the number of observation slots the subclass uses for watched states; the
   * five views are stored as given.
   */
  public ReaderDetailCard3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetailCard3, AppCompatImageView ivRecommend, RecyclerView rvRecommend,
      ExcludeFontPaddingTextView tvMoreRecommend, ExcludeFontPaddingTextView tvRecommendTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailCard3 = clDetailCard3;
    this.ivRecommend = ivRecommend;
    this.rvRecommend = rvRecommend;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvRecommendTip = tvRecommendTip;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setDetailFragment(@Nullable BookDetailFragment detailFragment);

  @Nullable
  public BookDetailFragment getDetailFragment() {
    return mDetailFragment;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setVm(@Nullable BookDetailFragmentStates vm);

  @Nullable
  public BookDetailFragmentStates getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout parameters of its root
   * element are not resolved against a parent.
   */
  @NonNull
  public static ReaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ReaderDetailCard3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.reader_detail_card_3, null, false, _bindingComponent);
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; with a null parent it
   * cannot be attached.
   */
  @NonNull
  public static ReaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ReaderDetailCard3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.reader_detail_card_3, parent, attachToParent, _bindingComponent);
  }

  /**
   * Binds a view that was already inflated from reader_detail_card_3, using the default binding
   * component.
   */
  public static ReaderDetailCard3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailCard3Binding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ReaderDetailCard3Binding)ViewDataBinding.bind(_bindingComponent, view, R.layout.reader_detail_card_3);
  }
}
