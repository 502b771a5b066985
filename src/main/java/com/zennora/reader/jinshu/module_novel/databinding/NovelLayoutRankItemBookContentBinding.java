/*
 * Holds direct references to the six views of one rank-list book row and offers two ways to get
 * them: inflate a fresh row or bind a row that is already inflated. Both routes go through
 * DataBindingUtil, which picks the implementing class for this layout and fills the final fields
 * through the constructor, so callers read the views without looking them up by id.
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
 * Binding of layout novel_layout_rank_item_book_content: one book of a full rank list: medal and place, cover, name, subtitle, type sign.
 */
public abstract class NovelLayoutRankItemBookContentBinding extends ViewDataBinding {
  /**
   * Typed only as a plain View, so callers can change general properties such as background or
   * visibility on it, but not text or image.
   */
  @NonNull
  public final android.view.View vMedal;
  @NonNull
  public final android.widget.TextView tvRankNum;
  @NonNull
  public final android.widget.ImageView ivCover;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvSubtitle;
  @NonNull
  public final android.widget.ImageView ivTypeSign;

  /**
   * Receives the views already found in the inflated tree; the fields are final, so a binding
   * never points at other views later.
   */
  protected NovelLayoutRankItemBookContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View vMedal, android.widget.TextView tvRankNum, android.widget.ImageView ivCover, android.widget.TextView tvName, android.widget.TextView tvSubtitle, android.widget.ImageView ivTypeSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMedal = vMedal;
    this.tvRankNum = tvRankNum;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.ivTypeSign = ivTypeSign;
  }

  @NonNull
  public static NovelLayoutRankItemBookContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_item_book_content, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutRankItemBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_item_book_content, null, false);
  }

  /**
   * The view must be the root of this layout; if a binding is already attached to it, that binding
   * is returned instead of a new one.
   */
  public static NovelLayoutRankItemBookContentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
