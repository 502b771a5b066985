/*
 * Gives typed access to the single title text view of a rank-list header row, created either by
 * inflating the layout or by binding an existing view; DataBindingUtil chooses the implementing
 * class, which sets the field.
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
 * Binding of layout novel_layout_rank_item_rank_title: the title row of a full rank list.
 */
public abstract class NovelLayoutRankItemRankTitleBinding extends ViewDataBinding {
  /**
   * Final, so the binding always refers to the text view found when it was built.
   */
  @NonNull
  public final android.widget.TextView tvRankTitle;

  protected NovelLayoutRankItemRankTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankTitle = tvRankTitle;
  }

  @NonNull
  public static NovelLayoutRankItemRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_item_rank_title, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutRankItemRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_item_rank_title, null, false);
  }

  /**
   * The view must be the root of this layout; an existing binding on it is returned rather than a
   * new one.
   */
  public static NovelLayoutRankItemRankTitleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
