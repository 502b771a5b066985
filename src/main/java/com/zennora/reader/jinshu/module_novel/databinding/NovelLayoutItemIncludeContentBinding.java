/*
 * Holds typed references to the six views of an included book tile: a cover image, two further
 * image views, a status text, a name text and a progress text. The generated subclass finds these
 * views by id and passes them to the constructor. The static helpers either inflate the layout or
 * wrap an existing view through DataBindingUtil.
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
 * Binding of layout novel_layout_item_include_content: one book of the shelf grid: cover with its marks, name and reading progress.
 */
public abstract class NovelLayoutItemIncludeContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;
  @NonNull
  public final android.widget.ImageView ivSelect;
  @NonNull
  public final android.widget.ImageView ivTypeIcon;
  @NonNull
  public final android.widget.TextView statusTag;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvProgress;

  /**
   * Parameter order matters. The subclass passes slots 1 to 6 in this order, and swapping two
   * views of the same type would still compile but would bind the wrong view.
   */
  protected NovelLayoutItemIncludeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.ImageView ivSelect, android.widget.ImageView ivTypeIcon, android.widget.TextView statusTag, android.widget.TextView tvName, android.widget.TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.ivTypeIcon = ivTypeIcon;
    this.statusTag = statusTag;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  /**
   * Used when the tile is inflated on its own; inside the shelf row it is created instead by that
   * row's mapBindings.
   */
  @NonNull
  public static NovelLayoutItemIncludeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_content, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutItemIncludeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_content, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of
   * novel_layout_item_include_content.
   */
  public static NovelLayoutItemIncludeContentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
