/*
 * Abstract data binding for novel_activity_rank_male, with the same shape as the female one:
 * rankBack and rankSearch views, plus a bindable vm of type RankMaleActivity.RankMaleStates and a
 * click proxy. Setters are left to the generated subclass; inflate and bind go through
 * DataBindingUtil, which creates that subclass for this layout.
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

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * Binding of layout novel_activity_rank_male: the page's states as vm and its click proxy as click.
 */
public abstract class NovelActivityRankMaleBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View rankBack;
  @NonNull
  public final android.view.View rankSearch;

  @Bindable
  protected com.zennora.reader.jinshu.module_novel.activity.RankMaleActivity.RankMaleStates mVm;
  @Bindable
  protected ClickProxy mClick;

  /**
   * Stores the two views the subclass found; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected NovelActivityRankMaleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View rankBack, android.view.View rankSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankBack = rankBack;
    this.rankSearch = rankSearch;
  }

  public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_novel.activity.RankMaleActivity.RankMaleStates vm);

  public abstract void setClick(@Nullable ClickProxy click);

  @NonNull
  public static NovelActivityRankMaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root.
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_rank_male, root, attachToRoot);
  }

  @NonNull
  public static NovelActivityRankMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_rank_male, null, false);
  }

  public static NovelActivityRankMaleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
