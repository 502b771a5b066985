/*
 * Declares the binding surface for the reader_paragraph_review layout. Three views that carry ids
 * are exposed as final fields. Three bindable variables, a ParagraphReviewStates model, the owning
 * ParagraphReviewActivity and a ClickProxy, are held in protected fields. The setters are
 * abstract, so the concrete subclass decides how a new value marks views for rebinding, while the
 * getters just return the stored field. Instances come from the static inflate or bind methods,
 * which resolve the layout through the default binding component.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewStates;
import com.zennora.reader.jinshu.module_reader.ui.ParagraphReviewActivity;

public abstract class ReaderParagraphReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSummaryNum;

  @NonNull
  public final TextView tvAddSummary;

  @NonNull
  public final LikeAnimationLayout likeLayout;

  /**
   * Written by the subclass's setVm; null is accepted and leaves the model-driven views showing
   * their last values.
   */
  @Bindable
  protected ParagraphReviewStates mVm;

  @Bindable
  protected ParagraphReviewActivity mActivity;

  @Bindable
  protected ClickProxy mClick;

  /**
   * The views arrive already found by the subclass, so these fields stay fixed for the life of the
   * binding.
   */
  protected ReaderParagraphReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSummaryNum, TextView tvAddSummary, LikeAnimationLayout likeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSummaryNum = tvSummaryNum;
    this.tvAddSummary = tvAddSummary;
    this.likeLayout = likeLayout;
  }

  public abstract void setVm(@Nullable ParagraphReviewStates vm);

  @Nullable
  public ParagraphReviewStates getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable ParagraphReviewActivity activity);

  @Nullable
  public ParagraphReviewActivity getActivity() {
    return mActivity;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  /**
   * Shorthand for the four-argument form using the default binding component.
   */
  @NonNull
  public static ReaderParagraphReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderParagraphReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderParagraphReviewBinding>inflateInternal(inflater, R.layout.reader_paragraph_review, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderParagraphReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from reader_paragraph_review instead of inflating a new one.
   */
  public static ReaderParagraphReviewBinding bind(@NonNull View view) {
    return (ReaderParagraphReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_paragraph_review);
  }
}
