/*
 * Abstract binding type for the reader_protect_eye layout, exposing no views or variables beyond
 * the root. The inflate and bind overloads that take no component fill in DataBindingUtil's
 * default. They then delegate to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.reader_protect_eye. ReaderProtectEyeBindingImpl is the concrete subclass.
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

public abstract class ReaderProtectEyeBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; the subclass passes 0.
   */
  public ReaderProtectEyeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReaderProtectEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ReaderProtectEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view unattached.
    return ViewDataBinding.<ReaderProtectEyeBinding>inflateInternal(inflater, R.layout.reader_protect_eye, null, false, component);
  }

  @NonNull
  public static ReaderProtectEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ReaderProtectEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<ReaderProtectEyeBinding>inflateInternal(inflater, R.layout.reader_protect_eye, root, attachToRoot, component);
  }

  public static ReaderProtectEyeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReaderProtectEyeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for the view; the view is expected to be the root inflated from
    // reader_protect_eye.
    return (ReaderProtectEyeBinding)bind(component, view, R.layout.reader_protect_eye);
  }
}
