/*
 * Abstract binding type for the reader_pull_mark layout, exposing its markTv text view as a final
 * field. Callers either inflate, with or without a parent, or bind an existing view. The overloads
 * that take no component use DataBindingUtil's default and delegate to the deprecated ones, which
 * pass R.layout.reader_pull_mark to ViewDataBinding. ReaderPullMarkBindingImpl supplies the view
 * from its bindings array.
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

public abstract class ReaderPullMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView markTv;

  public ReaderPullMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView markTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markTv = markTv;
  }

  @NonNull
  public static ReaderPullMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ReaderPullMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ReaderPullMarkBinding>inflateInternal(inflater, R.layout.reader_pull_mark, null, false, component);
  }

  @NonNull
  public static ReaderPullMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ReaderPullMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated view is added to it.
    return ViewDataBinding.<ReaderPullMarkBinding>inflateInternal(inflater, R.layout.reader_pull_mark, root, attachToRoot, component);
  }

  public static ReaderPullMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReaderPullMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of a reader_pull_mark layout, since the lookup result is
    // cast to this type.
    return (ReaderPullMarkBinding)bind(component, view, R.layout.reader_pull_mark);
  }
}
