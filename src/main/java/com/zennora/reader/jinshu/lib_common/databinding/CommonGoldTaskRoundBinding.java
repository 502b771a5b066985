/*
 * Abstract binding for common_gold_task_round, whose layout gives no view an id: the binding has
 * no view fields, so callers reach the content only through getRoot, and inflate and bind work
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
 * Binding of layout common_gold_task_round: the gold task ring.
 */
public abstract class CommonGoldTaskRoundBinding extends ViewDataBinding {
  /**
   * Takes no views; the Impl passes 0 for the local field count.
   */
  protected CommonGoldTaskRoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  @NonNull
  public static CommonGoldTaskRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_gold_task_round, root, attachToRoot);
  }

  @NonNull
  public static CommonGoldTaskRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_gold_task_round, null, false);
  }

  public static CommonGoldTaskRoundBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
