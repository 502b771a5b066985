/*
 * Holds typed references to the five views of a recommended-book item: one image and four texts.
 * The generated subclass finds them by id and passes them in order. The static helpers build or
 * wrap the layout through DataBindingUtil.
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
 * Binding of layout novel_layout_item_include_recomment_book: one recommended book: cover, name, description, tags and grade.
 */
public abstract class NovelLayoutItemIncludeRecommentBookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvDescription;
  @NonNull
  public final android.widget.TextView tvTags;
  @NonNull
  public final android.widget.TextView tvGrade;

  /**
   * The subclass passes slots 1 to 5 in this order. The four TextView parameters share one type,
   * so a swap would compile but mix up the texts.
   */
  protected NovelLayoutItemIncludeRecommentBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.TextView tvName, android.widget.TextView tvDescription, android.widget.TextView tvTags, android.widget.TextView tvGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.tvTags = tvTags;
    this.tvGrade = tvGrade;
  }

  /**
   * With attachToRoot false, root only supplies layout params, which suits a list adapter.
   */
  @NonNull
  public static NovelLayoutItemIncludeRecommentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_recomment_book, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutItemIncludeRecommentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_recomment_book, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of
   * novel_layout_item_include_recomment_book.
   */
  public static NovelLayoutItemIncludeRecommentBookBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
