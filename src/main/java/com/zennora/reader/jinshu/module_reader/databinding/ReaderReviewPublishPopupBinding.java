/*
 * Describes the review publish popup: its top view, cancel and publish labels, star view, star
 * hint, content box and counter, plus four variables that a screen sets before the binding runs.
 * The variable setters are abstract and left to a subclass, while the getters here return the
 * stored m-prefixed fields directly. Inflation and binding use the library default component.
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
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_reader.domain.states.ReviewPublishActivityStates;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

/**
 * Base type for the reader_review_publish_popup layout (the review publish page): the text box feeds edtChangeListener, the stars starListener, the buttons click; the hint, counter and publish state follow vm.
 */
public abstract class ReaderReviewPublishPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewTop;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvPublish;

  /**
   * A custom view from this module rather than a platform widget; its nested Listener type is what
   * the mStarListener variable holds.
   */
  @NonNull
  public final StarScoreView starView;

  @NonNull
  public final android.widget.TextView tvStarHint;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvCount;

  @Bindable
  public ReviewPublishActivityStates mVm;

  @Bindable
  public ClickProxy mClick;

  @Bindable
  public EditTextChangeProxy mEdtChangeListener;

  @Bindable
  public StarScoreView.Listener mStarListener;

  /**
   * Each view parameter goes into the final field of the same name. tvCancel, tvPublish,
   * tvStarHint and tvCount are all TextViews, so swapping two of them would still compile and
   * callers must keep this order.
   */
  public ReaderReviewPublishPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View viewTop, android.widget.TextView tvCancel, android.widget.TextView tvPublish, StarScoreView starView, android.widget.TextView tvStarHint, android.widget.EditText etContent, android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTop = viewTop;
    this.tvCancel = tvCancel;
    this.tvPublish = tvPublish;
    this.starView = starView;
    this.tvStarHint = tvStarHint;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }

  /**
   * How the value is stored and what rebind it triggers is left to the subclass; getVm only reads
   * mVm.
   */
  public abstract void setVm(@Nullable ReviewPublishActivityStates vm);

  @Nullable
  public ReviewPublishActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  public abstract void setEdtChangeListener(@Nullable EditTextChangeProxy edtChangeListener);

  @Nullable
  public EditTextChangeProxy getEdtChangeListener() {
    return mEdtChangeListener;
  }

  public abstract void setStarListener(@Nullable StarScoreView.Listener starListener);

  @Nullable
  public StarScoreView.Listener getStarListener() {
    return mStarListener;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new tree is added to
   * root or only takes its layout params.
   */
  @NonNull
  public static ReaderReviewPublishPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderReviewPublishPopupBinding>inflateInternal(inflater, R.layout.reader_review_publish_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderReviewPublishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ReaderReviewPublishPopupBinding>inflateInternal(inflater, R.layout.reader_review_publish_popup, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of reader_review_publish_popup; no variable is set here, so
   * callers still need the setters afterwards.
   */
  public static ReaderReviewPublishPopupBinding bind(@NonNull View view) {
    return (ReaderReviewPublishPopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_review_publish_popup);
  }
}
