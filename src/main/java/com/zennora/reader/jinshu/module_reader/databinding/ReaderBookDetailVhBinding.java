/*
 * Typed access to the views of the reader_book_detail_vh layout: a cover image, text views for
 * name, author, grade, score and star tip, and a StarScoreView. The constructor sets the fields
 * once and they are final. The class declares no @Bindable variable, so callers write data into
 * these views directly. Instances come from inflate or bind, which resolve the layout id through
 * the default DataBindingComponent.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

/**
 * Base type for the reader_book_detail_vh layout: the book row at the top of a review list (the adapter fills it).
 */
public abstract class ReaderBookDetailVhBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBookCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvAuthorName;

  @NonNull
  public final android.widget.TextView tvGrade;

  @NonNull
  public final android.widget.TextView tvScoreNum;

  /**
   * A reader-module custom view, unlike the platform ImageView and TextViews beside it.
   */
  @NonNull
  public final StarScoreView starScoreView;

  @NonNull
  public final android.widget.TextView tvStarTip;

  /**
   * Arguments are stored by position. Five of them are TextViews, so swapping two of those
   * compiles but makes each field point at the wrong view.
   */
  public ReaderBookDetailVhBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBookCover, android.widget.TextView tvBookName, android.widget.TextView tvAuthorName, android.widget.TextView tvGrade, android.widget.TextView tvScoreNum, StarScoreView starScoreView, android.widget.TextView tvStarTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvAuthorName = tvAuthorName;
    this.tvGrade = tvGrade;
    this.tvScoreNum = tvScoreNum;
    this.starScoreView = starScoreView;
    this.tvStarTip = tvStarTip;
  }

  @NonNull
  public static ReaderBookDetailVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the data binding library, so every field of the returned object is already
    // filled. attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<ReaderBookDetailVhBinding>inflateInternal(inflater, R.layout.reader_book_detail_vh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderBookDetailVhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one. Prefer
    // the three-argument form inside a RecyclerView or other parent.
    return ViewDataBinding.<ReaderBookDetailVhBinding>inflateInternal(inflater, R.layout.reader_book_detail_vh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderBookDetailVhBinding bind(@NonNull View view) {
    // view should be the root of a reader_book_detail_vh layout. The lookup uses that layout id,
    // which is what makes the cast hold.
    return (ReaderBookDetailVhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_book_detail_vh);
  }
}
