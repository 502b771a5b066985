/*
 * Declares the book-detail layout's single exposed view and its bindable state, plus static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding with
 * R.layout.reader_activity_book_detail and cast the result to this type. The vm handed to the
 * implementing class's setVm is stored in states and read back with getStates.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.BookDetailActivity;

public abstract class ReaderActivityBookDetailBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass maps for
   * fragment_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Null until setVm runs; the implementation only stores the value here and triggers no view
   * update.
   */
  @Bindable
  public BookDetailActivity.BookDetailStates states;

  public ReaderActivityBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    // _localFieldCount is how many observables the subclass may register; the book-detail
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setVm(@Nullable BookDetailActivity.BookDetailStates vm);

  @Nullable
  public BookDetailActivity.BookDetailStates getStates() {
    return states;
  }

  @NonNull
  public static ReaderActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned unattached and the root's layout_ attributes have
    // nothing to resolve against; the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReaderActivityBookDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.reader_activity_book_detail, null, false, component);
  }

  @NonNull
  public static ReaderActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
    return (ReaderActivityBookDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.reader_activity_book_detail, root, attachToRoot, component);
  }

  public static ReaderActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderActivityBookDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree of this layout that was already inflated, instead of inflating a new one.
    return (ReaderActivityBookDetailBinding) ViewDataBinding.bind(component, view, R.layout.reader_activity_book_detail);
  }
}
