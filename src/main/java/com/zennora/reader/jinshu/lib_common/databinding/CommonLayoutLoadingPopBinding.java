/*
 * Holds the loading popup's progress bar and text view, and creates the binding in one of two
 * ways: by inflating the layout, with or without a parent, or by binding a view already inflated
 * from it. DataBindingUtil supplies the concrete subclass in each case.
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
 * Binding of layout common_layout_loading_pop: the loading popup: a spinner and its text.
 */
public abstract class CommonLayoutLoadingPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvLoading;

  /**
   * Stores the two views handed in by the subclass, which looked them up by id before calling;
   * neither field changes afterwards.
   */
  protected CommonLayoutLoadingPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static CommonLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_layout_loading_pop, root, attachToRoot);
  }

  @NonNull
  public static CommonLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.common_layout_loading_pop, null, false);
  }

  public static CommonLayoutLoadingPopBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
