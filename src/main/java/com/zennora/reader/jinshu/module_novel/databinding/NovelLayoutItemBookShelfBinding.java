/*
 * Gives one typed object for a row layout whose root holds four included sub-layouts. Each one is
 * kept as its own nested binding, so callers reach the inner views through paths such as
 * bookItem.tvName. The static inflate overloads and bind go through DataBindingUtil, which builds
 * the concrete generated subclass for this layout resource. The constructor only stores the four
 * child bindings that the subclass passes in.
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
 * Binding of layout novel_layout_item_book_shelf: one row of the device shelf; the adapter shows one of its four parts by the row type.
 */
public abstract class NovelLayoutItemBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBinding bookItem;
  @NonNull
  public final com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBinding emptyItem;
  @NonNull
  public final com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBinding footerItem;
  @NonNull
  public final com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBinding recommendItem;

  /**
   * The subclass passes 4 as _localFieldCount and gives the children in this order: content,
   * diversion, recommend title, recommend book. Each parameter has its own type, so the compiler
   * rejects a swapped pair.
   */
  protected NovelLayoutItemBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBinding bookItem, com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBinding emptyItem, com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBinding footerItem, com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBinding recommendItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookItem = bookItem;
    this.emptyItem = emptyItem;
    this.footerItem = footerItem;
    this.recommendItem = recommendItem;
  }

  @NonNull
  public static NovelLayoutItemBookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning. With false, root only supplies layout params,
    // which suits a list adapter that adds the row to the list itself.
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_book_shelf, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutItemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_book_shelf, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of novel_layout_item_book_shelf.
   */
  public static NovelLayoutItemBookShelfBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
