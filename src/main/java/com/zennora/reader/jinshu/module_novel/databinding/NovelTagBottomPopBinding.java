/*
 * Abstract binding for the tag picker sheet, with no view fields of its own. Its inflate and bind
 * factories delegate to DataBindingUtil, which returns the generated binding for
 * R.layout.novel_tag_bottom_pop.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Binding of layout novel_tag_bottom_pop: the tag picker sheet (its views are found by id).
 */
public abstract class NovelTagBottomPopBinding extends ViewDataBinding {
  /**
   * Passes the watched-field count up; the subclass passes 0.
   */
  protected NovelTagBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NovelTagBottomPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_tag_bottom_pop, root, attachToRoot);
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static NovelTagBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_tag_bottom_pop, null, false);
  }

  /**
   * Reuses the binding already attached to the view when there is one.
   */
  public static NovelTagBottomPopBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
