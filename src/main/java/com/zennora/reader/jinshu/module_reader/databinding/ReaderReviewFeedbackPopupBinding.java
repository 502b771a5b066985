/*
 * Exposes the delete, shield and report text views of reader_review_feedback_popup, so the code
 * driving that popup can reach them directly. inflate and bind use the library default component,
 * whose layout mapper builds the subclass that finds these views and passes them to the
 * constructor.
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
 * Base type for the reader_review_feedback_popup layout: its views looked up by id, no variables.
 */
public abstract class ReaderReviewFeedbackPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvShield;

  @NonNull
  public final android.widget.TextView tvReport;

  /**
   * The three views arrive already looked up; the parameter order matches the order in which the
   * subclass reads them from slots 1 to 3 of its mapped array.
   */
  public ReaderReviewFeedbackPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDelete, android.widget.TextView tvShield, android.widget.TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvShield = tvShield;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ReaderReviewFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderReviewFeedbackPopupBinding>inflateInternal(inflater, R.layout.reader_review_feedback_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static ReaderReviewFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ReaderReviewFeedbackPopupBinding>inflateInternal(inflater, R.layout.reader_review_feedback_popup, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderReviewFeedbackPopupBinding bind(@NonNull View view) {
    return (ReaderReviewFeedbackPopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_review_feedback_popup);
  }
}
