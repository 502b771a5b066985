/*
 * Declares a rank page's tab strip and pager, plus four bindable variables. They are the rank's
 * selection state, the pager adapter, a page-change callback and the tag list that names the tabs.
 * The setters are abstract, and the concrete subclass decides which of them trigger a rebind. No
 * getters exist, so only subclasses can read the stored values, through the protected fields.
 * Instances come from inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelItemRankViewpageFragment;

import java.util.List;

/**
 * Binding of layout novel_item_ranks_viewpage_fragment: a rank's tag tabs over a pager of its
 * tag pages.
 */
public abstract class NovelItemRanksViewpageFragmentBinding extends ViewDataBinding {
  /**
   * The subclass links these tabs to novelItemRankPager once both the adapter and the tag list are
   * set.
   */
  @NonNull
  public final TabLayout novelItemRankSecondaryTab;
  /**
   * Its page count comes from the adapter, and tab i is titled from tag list entry i.
   */
  @NonNull
  public final ViewPager2 novelItemRankPager;

  @Bindable
  protected NovelItemRankViewpageFragment.NovelRankRankSelectStates mVm;
  @Bindable
  protected RecyclerView.Adapter mAdapter;
  @Bindable
  protected ViewPager2.OnPageChangeCallback mPageChangeCallback;
  /**
   * Titles are looked up by position, so the list is read in the same order as the adapter's
   * pages.
   */
  @Bindable
  protected List<NovelTagBean> mTagList;

  protected NovelItemRanksViewpageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout novelItemRankSecondaryTab, ViewPager2 novelItemRankPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelItemRankSecondaryTab = novelItemRankSecondaryTab;
    this.novelItemRankPager = novelItemRankPager;
  }

  public abstract void setVm(@Nullable NovelItemRankViewpageFragment.NovelRankRankSelectStates vm);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setPageChangeCallback(@Nullable ViewPager2.OnPageChangeCallback pageChangeCallback);

  public abstract void setTagList(@Nullable List<NovelTagBean> tagList);

  @NonNull
  public static NovelItemRanksViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_ranks_viewpage_fragment, root, attachToRoot);
  }

  @NonNull
  public static NovelItemRanksViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_ranks_viewpage_fragment, null, false);
  }

  public static NovelItemRanksViewpageFragmentBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view's root tag, or creates one.
    return DataBindingUtil.bind(view);
  }
}
