/*
 * Holds the name text view of a novel tab's custom view, obtained by inflating the layout or by
 * binding a view already inflated; DataBindingUtil returns the implementing class, which fills the
 * field.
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
 * Binding of layout novel_layout_tab_item: the custom view of one novel tab.
 */
public abstract class NovelLayoutTabItemBinding extends ViewDataBinding {
  /**
   * Final, set once from the inflated tree.
   */
  @NonNull
  public final android.widget.TextView navelTvTabName;

  protected NovelLayoutTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView navelTvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navelTvTabName = navelTvTabName;
  }

  @NonNull
  public static NovelLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tab_item, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tab_item, null, false);
  }

  /**
   * Reuses any binding already attached to the view; the view must be the root of this layout.
   */
  public static NovelLayoutTabItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
