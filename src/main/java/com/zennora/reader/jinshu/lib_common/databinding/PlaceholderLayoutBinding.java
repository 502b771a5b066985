/*
 * Gives an empty binding for the placeholder layout, with no child view fields, only the root. It
 * is created by inflating the layout with or without a parent, or by binding a view already
 * inflated from it, through DataBindingUtil.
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
 * Binding of layout placeholder_layout: an empty placeholder.
 */
public abstract class PlaceholderLayoutBinding extends ViewDataBinding {
  protected PlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.placeholder_layout, root, attachToRoot);
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.placeholder_layout, null, false);
  }

  /**
   * Returns the binding for a view from this layout. Unlike the inflate methods, the result is not
   * marked non-null.
   */
  public static PlaceholderLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
