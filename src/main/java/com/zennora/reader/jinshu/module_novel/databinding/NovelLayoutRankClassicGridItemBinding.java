/*
 * Holds typed references to the three views of a grid item: an ImageView, a MarkTypeView and a
 * TextView. The generated subclass finds them by id and passes them in. The static helpers build
 * or wrap the layout through DataBindingUtil.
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
 * Binding of layout novel_layout_rank_classic_grid_item: one book of the classic rank grid.
 */
public abstract class NovelLayoutRankClassicGridItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView novelRankClassicGridItemIv;
  @NonNull
  public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvNlrcgi;
  @NonNull
  public final android.widget.TextView novelRankClassicGridItemTv;

  /**
   * The subclass passes slots 1 to 3 in this order. The three parameter types differ, so a swap
   * would not compile.
   */
  protected NovelLayoutRankClassicGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView novelRankClassicGridItemIv, com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvNlrcgi, android.widget.TextView novelRankClassicGridItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelRankClassicGridItemIv = novelRankClassicGridItemIv;
    this.mtvNlrcgi = mtvNlrcgi;
    this.novelRankClassicGridItemTv = novelRankClassicGridItemTv;
  }

  /**
   * With attachToRoot false, root only supplies layout params, which suits a grid adapter that
   * adds the item itself.
   */
  @NonNull
  public static NovelLayoutRankClassicGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_classic_grid_item, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutRankClassicGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_rank_classic_grid_item, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of
   * novel_layout_rank_classic_grid_item.
   */
  public static NovelLayoutRankClassicGridItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
