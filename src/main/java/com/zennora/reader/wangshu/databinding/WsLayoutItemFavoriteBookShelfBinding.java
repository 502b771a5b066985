/*
 * Declares the base type for a list item made of four included layouts (content, diversion,
 * recommendation title and recommendation book) inside a ConstraintLayout root. Subclasses pass
 * the already-inflated nested bindings and the root into the constructor, and the fields expose
 * them unchanged.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBinding;

public abstract class WsLayoutItemFavoriteBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final NovelLayoutItemIncludeContentBinding includeContent;

  @NonNull
  public final NovelLayoutItemIncludeDiversionBinding includeDiversion;

  @NonNull
  public final NovelLayoutItemIncludeRecommentBookBinding includeRecommentBook;

  @NonNull
  public final NovelLayoutItemIncludeRecommentTitleBinding includeRecommentTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The fields are stored exactly as given. _localFieldCount goes to ViewDataBinding as the number
   * of observable slots the subclass uses.
   */
  public WsLayoutItemFavoriteBookShelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NovelLayoutItemIncludeContentBinding includeContent,
      NovelLayoutItemIncludeDiversionBinding includeDiversion,
      NovelLayoutItemIncludeRecommentBookBinding includeRecommentBook,
      NovelLayoutItemIncludeRecommentTitleBinding includeRecommentTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.includeDiversion = includeDiversion;
    this.includeRecommentBook = includeRecommentBook;
    this.includeRecommentTitle = includeRecommentTitle;
    this.rootLayout = rootLayout;
  }
}
