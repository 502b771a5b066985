/*
 * Abstract binding for common_center_dialog_confirm holding its title, content, confirm and cancel
 * TextViews, which the Impl subclass passes to the constructor after finding them by id; inflate
 * and bind create or reuse that subclass through DataBindingUtil.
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
 * Binding of layout common_center_dialog_confirm: the centre confirm dialog: title, message, confirm and cancel.
 */
public abstract class CommonCenterDialogConfirmBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once, in the constructor.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Parameter order title, content, confirm, cancel matches bindings[1] to bindings[4] in the
   * Impl; swapping two arguments would put the wrong view in a field.
   */
  protected CommonCenterDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvContent, android.widget.TextView tvConfirm, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static CommonCenterDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_center_dialog_confirm, root, attachToRoot);
  }

  /**
   * With no parent, the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static CommonCenterDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_center_dialog_confirm, null, false);
  }

  public static CommonCenterDialogConfirmBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
