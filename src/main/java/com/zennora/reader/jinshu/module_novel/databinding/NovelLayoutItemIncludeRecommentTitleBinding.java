/*
 * Holds a typed reference to the single title text of the heading row. The generated subclass
 * finds the text by id and passes it in, and the static helpers build or wrap the layout through
 * DataBindingUtil.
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
 * Binding of layout novel_layout_item_include_recomment_title: the row that heads the recommended books under the shelf.
 */
public abstract class NovelLayoutItemIncludeRecommentTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Receives the view from slot 1 of the subclass's bindings array.
   */
  protected NovelLayoutItemIncludeRecommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static NovelLayoutItemIncludeRecommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_recomment_title, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutItemIncludeRecommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_recomment_title, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of
   * novel_layout_item_include_recomment_title.
   */
  public static NovelLayoutItemIncludeRecommentTitleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
