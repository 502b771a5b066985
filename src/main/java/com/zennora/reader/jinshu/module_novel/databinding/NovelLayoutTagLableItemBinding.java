/*
 * Gives one label view typed access to its text view, created by inflating the layout or by
 * binding an existing view; DataBindingUtil picks the implementing class, which sets the field.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Binding of layout novel_layout_tag_lable_item: one tag label of a tag-list book row.
 */
public abstract class NovelLayoutTagLableItemBinding extends ViewDataBinding {
  /**
   * Final reference to the text view of the label.
   */
  @NonNull
  public final android.widget.TextView novelTagLabelTvName;

  protected NovelLayoutTagLableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView novelTagLabelTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelTagLabelTvName = novelTagLabelTvName;
  }

  @NonNull
  public static NovelLayoutTagLableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tag_lable_item, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutTagLableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tag_lable_item, null, false);
  }

  /**
   * The view must be the root of this layout; an existing binding on it is reused.
   */
  public static NovelLayoutTagLableItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
