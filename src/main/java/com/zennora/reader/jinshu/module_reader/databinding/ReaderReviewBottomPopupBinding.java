/*
 * Exposes the title, cancel and confirm text views of the reader_review_bottom_popup layout to the
 * code that builds that popup. The static inflate and bind methods all go through the library
 * default binding component, whose layout mapper supplies the concrete subclass that fills these
 * fields.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_review_bottom_popup layout: its views looked up by id, no variables.
 */
public abstract class ReaderReviewBottomPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Takes views that were already found in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public ReaderReviewBottomPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ReaderReviewBottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ReaderReviewBottomPopupBinding>inflateInternal(inflater, R.layout.reader_review_bottom_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderReviewBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ReaderReviewBottomPopupBinding>inflateInternal(inflater, R.layout.reader_review_bottom_popup, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view of this layout that was inflated earlier instead of inflating a new tree.
   */
  public static ReaderReviewBottomPopupBinding bind(@NonNull View view) {
    return (ReaderReviewBottomPopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_review_bottom_popup);
  }
}
