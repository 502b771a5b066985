/*
 * Declares the typed view handles for the reader cover bottom pop layout and the static ways to
 * obtain a binding for it. The inflate overloads create the views of
 * R.layout.reader_bottom_pop_reader_cover and the binding together, while bind wraps a view tree
 * that already exists. The overloads that take no component use the DataBindingUtil default
 * component. ReaderBottomPopReaderCoverBindingImpl supplies the concrete flag handling.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

public abstract class ReaderBottomPopReaderCoverBinding extends ViewDataBinding {
  @NonNull
  public final View closeBtn;

  @NonNull
  public final TextView myDescription;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the two views are
   * passed in already located.
   */
  public ReaderBottomPopReaderCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View closeBtn, TextView myDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.myDescription = myDescription;
  }

  @NonNull
  public static ReaderBottomPopReaderCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated views are added to root; with a null root, nothing is
   * attached.
   */
  @NonNull
  public static ReaderBottomPopReaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderBottomPopReaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderBottomPopReaderCoverBinding>inflateInternal(inflater, R.layout.reader_bottom_pop_reader_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderBottomPopReaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ReaderBottomPopReaderCoverBinding>inflateInternal(inflater, R.layout.reader_bottom_pop_reader_cover, null, false, component);
  }

  public static ReaderBottomPopReaderCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderBottomPopReaderCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this same layout.
    return (ReaderBottomPopReaderCoverBinding)bind(component, view, R.layout.reader_bottom_pop_reader_cover);
  }
}
