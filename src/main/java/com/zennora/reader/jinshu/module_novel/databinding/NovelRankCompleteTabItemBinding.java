/*
 * Abstract binding for the rank tab layout. It exposes the two text views and offers inflate and
 * bind factories. Each factory goes through DataBindingUtil, which builds the binding registered
 * for R.layout.novel_rank_complete_tab_item.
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
 * Binding of layout novel_rank_complete_tab_item: the custom view of one channel/rank tab: the plain and the chosen name.
 */
public abstract class NovelRankCompleteTabItemBinding extends ViewDataBinding {
  /**
   * Text view with id tv_rank_complete_default. The constructor sets it once from the views that
   * mapBindings found.
   */
  @NonNull
  public final android.widget.TextView tvRankCompleteDefault;
  @NonNull
  public final android.widget.TextView tvRankCompleteTabName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected NovelRankCompleteTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRankCompleteDefault, android.widget.TextView tvRankCompleteTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankCompleteDefault = tvRankCompleteDefault;
    this.tvRankCompleteTabName = tvRankCompleteTabName;
  }

  @NonNull
  public static NovelRankCompleteTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_rank_complete_tab_item, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static NovelRankCompleteTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_rank_complete_tab_item, null, false);
  }

  /**
   * Binds an already inflated view of this layout, reusing the binding the view already carries
   * when it has one.
   */
  public static NovelRankCompleteTabItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
