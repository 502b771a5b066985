/*
 * Declares typed handles to the views of the book-detail header layout, plus two bindable
 * variables, a state holder and a click proxy, and leaves the setter bodies to a subclass. The
 * static inflate and bind methods are the entry points. The short forms pass the default binding
 * component to the longer ones, which give the layout resource to the data-binding base class, and
 * that base class produces the concrete instance. Callers then supply the states and click proxy
 * through the setters so the header can render.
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

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;

public abstract class ReaderDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View fitBar;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final ExcludeFontPaddingTextView tvAddToShelf;

  /**
   * Read by getStates and written by the subclass setter, which also schedules a rebind; assigning
   * this public field directly skips that rebind.
   */
  @Bindable
  public BookDetailFragmentStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Receives the views already located by the subclass; _localFieldCount sizes the slots the base
   * class uses to observe nested observable fields.
   */
  public ReaderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, ConstraintLayout clHeader, View fitBar,
      AppCompatImageView ivShare, AppCompatImageView searchIv, View titleBgView,
      ExcludeFontPaddingTextView tvAddToShelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clHeader = clHeader;
    this.fitBar = fitBar;
    this.ivShare = ivShare;
    this.searchIv = searchIv;
    this.titleBgView = titleBgView;
    this.tvAddToShelf = tvAddToShelf;
  }

  public abstract void setStates(@Nullable BookDetailFragmentStates states);

  @Nullable
  public BookDetailFragmentStates getStates() {
    return mStates;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ReaderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads inflate reader_detail_header through the base class, which builds
   * the binding for that resource; the form without a parent always passes null and false, so the
   * view is left detached.
   */
  @NonNull
  @Deprecated
  public static ReaderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderDetailHeaderBinding>inflateInternal(inflater, R.layout.reader_detail_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderDetailHeaderBinding>inflateInternal(inflater, R.layout.reader_detail_header, null, false, component);
  }

  public static ReaderDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from the reader_detail_header
    // layout.
    return (ReaderDetailHeaderBinding)bind(component, view, R.layout.reader_detail_header);
  }
}
