/*
 * Holds the single id-bearing TextView of the reader_item_review_empty_vh layout and provides
 * static inflate and bind methods that return a binding typed to this class; the view reference is
 * handed in by a subclass constructor.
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

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_item_review_empty_vh layout: the empty review list's tip.
 */
public abstract class ReaderItemReviewEmptyVhBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor; it is the only view this layout exposes by id.
   */
  @NonNull
  public final android.widget.TextView tvEmptyTip;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing here
   * is observed.
   */
  public ReaderItemReviewEmptyVhBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvEmptyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyTip = tvEmptyTip;
  }

  @NonNull
  public static ReaderItemReviewEmptyVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderItemReviewEmptyVhBinding>inflateInternal(inflater, R.layout.reader_item_review_empty_vh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderItemReviewEmptyVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ReaderItemReviewEmptyVhBinding>inflateInternal(inflater, R.layout.reader_item_review_empty_vh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderItemReviewEmptyVhBinding bind(@NonNull View view) {
    // The cast only holds if view was inflated from reader_item_review_empty_vh.
    return (ReaderItemReviewEmptyVhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_item_review_empty_vh);
  }
}
