/*
 * Abstract binding for common_bottom_pop_view holding the message and cancel TextViews, set by its
 * Impl subclass; the static inflate and bind methods go through DataBindingUtil, which creates
 * that subclass.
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
 * Binding of layout common_bottom_pop_view: the bottom message popup: the message (tapped to confirm) and cancel.
 */
public abstract class CommonBottomPopViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvCancel;

  protected CommonBottomPopViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMsg, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static CommonBottomPopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_bottom_pop_view, root, attachToRoot);
  }

  /**
   * No parent is given, so the layout_ attributes of the layout's root element are not applied.
   */
  @NonNull
  public static CommonBottomPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_bottom_pop_view, null, false);
  }

  public static CommonBottomPopViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
