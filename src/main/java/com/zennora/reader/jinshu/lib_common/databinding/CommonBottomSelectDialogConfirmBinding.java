/*
 * Abstract binding for common_bottom_select_dialog_confirm: its Impl subclass passes in the
 * RecyclerView and cancel TextView found by id, and the static methods inflate or bind the layout
 * through DataBindingUtil. Nothing here sets an adapter on the RecyclerView.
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
 * Binding of layout common_bottom_select_dialog_confirm: the bottom choice dialog: its choices and cancel.
 */
public abstract class CommonBottomSelectDialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * _localFieldCount comes in as 0 from the Impl, so no observable fields are tracked.
   */
  protected CommonBottomSelectDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  @NonNull
  public static CommonBottomSelectDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_bottom_select_dialog_confirm, root, attachToRoot);
  }

  @NonNull
  public static CommonBottomSelectDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_bottom_select_dialog_confirm, null, false);
  }

  /**
   * Reuses a binding already tied to view, else creates one.
   */
  public static CommonBottomSelectDialogConfirmBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
