/*
 * Exposes the container, text and image views of one preference grid cell, obtained by inflating
 * the layout or by binding a view already inflated. DataBindingUtil returns the implementing
 * class, whose constructor fills these final fields, so callers never search the cell by id.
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
 * Binding of layout novel_layout_sex_preference_grid_item: one topic of the reading-preference sheet, with its hot mark.
 */
public abstract class NovelLayoutSexPreferenceGridItemBinding extends ViewDataBinding {
  /**
   * Same view as the root of the binding, kept under its own name so callers can size it or attach
   * listeners directly.
   */
  @NonNull
  public final android.widget.LinearLayout itemLayout;
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.ImageView hotView;

  /**
   * All three references are final and fixed once the cell is built.
   */
  protected NovelLayoutSexPreferenceGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemLayout, android.widget.TextView nameView, android.widget.ImageView hotView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameView = nameView;
    this.hotView = hotView;
  }

  @NonNull
  public static NovelLayoutSexPreferenceGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_sex_preference_grid_item, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutSexPreferenceGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_sex_preference_grid_item, null, false);
  }

  /**
   * Returns the binding already attached to the view if there is one; the view must be the root of
   * this layout.
   */
  public static NovelLayoutSexPreferenceGridItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
