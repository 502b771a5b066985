/*
 * Gives a binding over the reader dialog layout that exposes no child views, only the root. The
 * static methods inflate it with or without a parent, or bind a view already inflated from it,
 * each through DataBindingUtil.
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
 * Binding of layout common_reader_dialog_view: the reader dialog frame.
 */
public abstract class CommonReaderDialogViewBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding. The subclass passes 0, so no
   * observable fields are watched.
   */
  protected CommonReaderDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonReaderDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_reader_dialog_view, root, attachToRoot);
  }

  @NonNull
  public static CommonReaderDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_reader_dialog_view, null, false);
  }

  public static CommonReaderDialogViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
