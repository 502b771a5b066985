/*
 * Typed binding for the reader_book_activity layout, exposing its fl_reader FrameLayout as
 * flReader. The static factories pass the layout id and the default DataBindingComponent to the
 * data binding library, so each one yields a binding of this type.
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
 * Base type for the reader_book_activity layout: the reading activity: the container its fragment goes in; its vm variable binds nothing.
 */
public abstract class ReaderBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flReader;

  public ReaderBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flReader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flReader = flReader;
  }

  @NonNull
  public static ReaderBookActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules. With a non-null root and true, the inflated view
    // is added to root. With false, root only supplies layout params for it.
    return ViewDataBinding.<ReaderBookActivityBinding>inflateInternal(inflater, R.layout.reader_book_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against. Use the three-argument overload when the parent is known.
    return ViewDataBinding.<ReaderBookActivityBinding>inflateInternal(inflater, R.layout.reader_book_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderBookActivityBinding bind(@NonNull View view) {
    // view should be the root of an inflated reader_book_activity layout. The cast holds because
    // the lookup is keyed by that layout id.
    return (ReaderBookActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_book_activity);
  }
}
