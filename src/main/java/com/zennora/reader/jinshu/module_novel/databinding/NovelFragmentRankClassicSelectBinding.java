/*
 * Declares the typed view fields and bindable variables of the classic-rank select layout, leaving
 * how values reach the views to the generated subclass. A caller creates it with an inflate method
 * or wraps an existing root with bind, then passes vm, click and onGridClick through the abstract
 * setters. In the subclass each setter marks its change and schedules a rebind, which pushes the
 * featured book's texts, cover and click and the grid's books onto the views below.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragment;

/**
 * Binding of layout novel_fragment_rank_classic_select: the featured book of a classic rank and a
 * grid of the rest.
 */
public abstract class NovelFragmentRankClassicSelectBinding extends ViewDataBinding {
  /**
   * Container of the featured book's views; the subclass sets the click variable as its click
   * listener.
   */
  @NonNull
  public final LinearLayout novelRankClassicItemViewFirstBook;
  @NonNull
  public final ImageView novelRankClassicFirstBookCover;
  @NonNull
  public final TextView novelRankClassicFirstBookTitle;
  @NonNull
  public final TextView novelRankClassicFirstBookDescription;
  @NonNull
  public final TextView novelRankClassicFirstBookAuthor;
  @NonNull
  public final TextView novelRankClassicFirstBookWordCount;
  @NonNull
  public final TextView novelRankClassicFirstBookScore;
  /**
   * Filled by the module's grid binding adapter from vm's book list, with onGridClick passed along
   * on each call.
   */
  @NonNull
  public final GridLayout novelRankClassicGrid;

  /**
   * Source of every featured-book value and of the grid's books; a null vm makes the texts bind as
   * null and skips the cover load and the grid call.
   */
  @Bindable
  protected NovelRankClassicSelectFragment.NovelRankClassicSelectStates mVm;
  /**
   * Reaches only the featured book's container, as its click listener.
   */
  @Bindable
  protected ClickProxy mClick;
  /**
   * Passed to the grid adapter together with the book list, never set on a view by itself.
   */
  @Bindable
  protected NovelRankClassicSelectFragment.OnGridItemClickListener mOnGridClick;

  /**
   * The views arrive already found in the inflated layout; _localFieldCount tells the base class
   * how many observable states the subclass may register as local fields.
   */
  protected NovelFragmentRankClassicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout novelRankClassicItemViewFirstBook, ImageView novelRankClassicFirstBookCover,
      TextView novelRankClassicFirstBookTitle, TextView novelRankClassicFirstBookDescription,
      TextView novelRankClassicFirstBookAuthor, TextView novelRankClassicFirstBookWordCount,
      TextView novelRankClassicFirstBookScore, GridLayout novelRankClassicGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelRankClassicItemViewFirstBook = novelRankClassicItemViewFirstBook;
    this.novelRankClassicFirstBookCover = novelRankClassicFirstBookCover;
    this.novelRankClassicFirstBookTitle = novelRankClassicFirstBookTitle;
    this.novelRankClassicFirstBookDescription = novelRankClassicFirstBookDescription;
    this.novelRankClassicFirstBookAuthor = novelRankClassicFirstBookAuthor;
    this.novelRankClassicFirstBookWordCount = novelRankClassicFirstBookWordCount;
    this.novelRankClassicFirstBookScore = novelRankClassicFirstBookScore;
    this.novelRankClassicGrid = novelRankClassicGrid;
  }

  public abstract void setVm(@Nullable NovelRankClassicSelectFragment.NovelRankClassicSelectStates vm);

  public abstract void setClick(@Nullable ClickProxy click);

  public abstract void setOnGridClick(@Nullable NovelRankClassicSelectFragment.OnGridItemClickListener onGridClick);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static NovelFragmentRankClassicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_rank_classic_select, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static NovelFragmentRankClassicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_rank_classic_select, null, false);
  }

  /**
   * view must be the root of this same layout, as the result is cast to this type and a view of
   * another layout fails the cast.
   */
  public static NovelFragmentRankClassicSelectBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
