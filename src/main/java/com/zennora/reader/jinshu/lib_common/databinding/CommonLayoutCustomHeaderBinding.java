/*
 * Exposes the header layout's state TextView and offers three ways to get a binding: inflate into
 * a parent, inflate detached, or wrap a view already inflated from this layout. All three go
 * through DataBindingUtil, which builds the concrete subclass.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * Binding of layout common_layout_custom_header: the pull-to-refresh header: its state text.
 */
public abstract class CommonLayoutCustomHeaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned. The binding itself never writes to this
   * view, so its text is whatever callers set.
   */
  @NonNull
  public final android.widget.TextView tvHeaderState;

  protected CommonLayoutCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHeaderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderState = tvHeaderState;
  }

  @NonNull
  public static CommonLayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_layout_custom_header, root, attachToRoot);
  }

  @NonNull
  public static CommonLayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_layout_custom_header, null, false);
  }

  public static CommonLayoutCustomHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
