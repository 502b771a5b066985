/*
 * Abstract binding for one row layout, common_item_bottom_select_dialog, exposing its name
 * TextView, which the Impl subclass finds by id; inflate and bind create or reuse that subclass
 * through DataBindingUtil.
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
 * Binding of layout common_item_bottom_select_dialog: one choice of the bottom choice dialog.
 */
public abstract class CommonItemBottomSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  protected CommonItemBottomSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root lends its layout params but the view is not added; true adds it
   * to root.
   */
  @NonNull
  public static CommonItemBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_item_bottom_select_dialog, root, attachToRoot);
  }

  @NonNull
  public static CommonItemBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_item_bottom_select_dialog, null, false);
  }

  /**
   * Returns the binding already tied to view if any, else creates one.
   */
  public static CommonItemBottomSelectDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
