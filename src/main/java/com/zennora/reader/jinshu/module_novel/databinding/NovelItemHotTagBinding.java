/*
 * Holds the hot-tag item's single tag-name text view and the static inflate and bind entry points;
 * no variables are declared, so callers set the text directly through tvTagName.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Binding of layout novel_item_hot_tag: one tag of the hot-tag drawer.
 */
public abstract class NovelItemHotTagBinding extends ViewDataBinding {
  /**
   * Never null; the subclass fills it from mapped slot 1.
   */
  @NonNull
  public final TextView tvTagName;

  protected NovelItemHotTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName = tvTagName;
  }

  @NonNull
  public static NovelItemHotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_hot_tag, root, attachToRoot);
  }

  /**
   * Returns the binding already stored on the view's root tag, or creates one.
   */
  public static NovelItemHotTagBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
