/*
 * Holds the share popup's four text views: three options and a close control. It creates the
 * binding by inflating its layout into a parent or detached, or by binding a view already inflated
 * from that layout, always through DataBindingUtil.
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
 * Binding of layout pop_common_shelf_share: the shelf share popup: its three options and close.
 */
public abstract class PopCommonShelfShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstOption;

  @NonNull
  public final android.widget.TextView secondOption;

  @NonNull
  public final android.widget.TextView thirdOption;

  @NonNull
  public final android.widget.TextView close;

  /**
   * The four views arrive in option order and then close, matching slots 1 to 4 in the subclass.
   * All four are TextViews, so a mismatch would not fail a cast but would silently wire the wrong
   * view.
   */
  protected PopCommonShelfShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstOption, android.widget.TextView secondOption, android.widget.TextView thirdOption, android.widget.TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.close = close;
  }

  @NonNull
  public static PopCommonShelfShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pop_common_shelf_share, root, attachToRoot);
  }

  @NonNull
  public static PopCommonShelfShareBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.pop_common_shelf_share, null, false);
  }

  public static PopCommonShelfShareBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
