/*
 * Declares the views and bindable variables of the full-rank layout: a horizontal scroll view, two
 * radio groups, a divider view and a SmartRefreshLayout. Only the abstract setters are declared
 * here, and the generated subclass decides which views each variable reaches. It is created by
 * inflating into a parent or by bind on an existing root.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

/**
 * Binding of layout novel_fragment_rank_complete: the rank and tag choices over the refreshable
 * list of one full rank.
 */
public abstract class NovelFragmentRankCompleteBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hslTagsListGroup;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RadioGroup rankRadioGroup;
  @NonNull
  public final RadioGroup tagRadioGroup;
  @NonNull
  public final View viewRankGroupDivider;

  /**
   * Holds the states that the layout's expressions read; set through setStates.
   */
  @Bindable
  protected NovelRankCompleteFragment.NovelRankCompleteFragmentStates mStates;
  /**
   * listFragment, pageFragment and completeFragment share one fragment type but are separate
   * variables, so each must be set on its own.
   */
  @Bindable
  protected NovelRankCompleteFragment mListFragment;
  @Bindable
  protected NovelRankCompleteFragment mPageFragment;
  /**
   * Set through setItemShowListener; which view receives it is left to the generated subclass.
   */
  @Bindable
  protected RecyclerViewItemShowListener mItemShowListener;
  @Bindable
  protected NovelRankCompleteFragment mCompleteFragment;
  /**
   * Raw adapter type, so any RecyclerView.Adapter is accepted.
   */
  @Bindable
  protected RecyclerView.Adapter mRecyclerAdapter;

  /**
   * Takes the five views found in the layout and keeps them in the final fields.
   */
  protected NovelFragmentRankCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hslTagsListGroup, SmartRefreshLayout refreshLayout, RadioGroup rankRadioGroup,
      RadioGroup tagRadioGroup, View viewRankGroupDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hslTagsListGroup = hslTagsListGroup;
    this.refreshLayout = refreshLayout;
    this.rankRadioGroup = rankRadioGroup;
    this.tagRadioGroup = tagRadioGroup;
    this.viewRankGroupDivider = viewRankGroupDivider;
  }

  public abstract void setStates(@Nullable NovelRankCompleteFragment.NovelRankCompleteFragmentStates states);

  public abstract void setListFragment(@Nullable NovelRankCompleteFragment listFragment);

  public abstract void setPageFragment(@Nullable NovelRankCompleteFragment pageFragment);

  public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

  public abstract void setCompleteFragment(@Nullable NovelRankCompleteFragment completeFragment);

  public abstract void setRecyclerAdapter(@Nullable RecyclerView.Adapter recyclerAdapter);

  /**
   * With attachToRoot false, root only supplies layout parameters; with true the view is added to
   * root.
   */
  @NonNull
  public static NovelFragmentRankCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_rank_complete, root, attachToRoot);
  }

  /**
   * view must be the root of novel_fragment_rank_complete; a view of another layout fails the
   * cast.
   */
  public static NovelFragmentRankCompleteBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
