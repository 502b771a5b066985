/*
 * Abstract data binding for novel_activity_rank_finish: keeps the back and search images, the tab
 * layout and the pager, plus five bindable values: vm, listener, pageChangeCallback, click and
 * adapter. Each value has an abstract setter, which the generated subclass implements to schedule
 * rebinding, and a getter that returns the stored field. The static inflate and bind methods go
 * through DataBindingUtil, which creates that subclass for this layout.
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
 * Binding of layout novel_activity_rank_finish: the finished-books rank screen: channel tabs over a pager of rank pages.
 */
public abstract class NovelActivityRankFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRankCompleteBack;
  @NonNull
  public final android.widget.ImageView ivSearch;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Typed as the general StateHolder; the subclass uses it for the tabs only when it is a
   * NovelRankFinishActivityStates.
   */
  @Bindable
  protected com.zennora.reader.jinshu.lib_common.ui.StateHolder mVm;

  /**
   * The subclass takes an old listener off the tab layout before storing a new one.
   */
  @Bindable
  protected com.google.android.material.tabs.TabLayout.OnTabSelectedListener mListener;

  /**
   * Handled like listener, but on the pager.
   */
  @Bindable
  protected androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback mPageChangeCallback;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  /**
   * The view arguments come from the subclass's id lookup; _localFieldCount is the number of
   * observed fields, which is 0 there.
   */
  protected NovelActivityRankFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRankCompleteBack, android.widget.ImageView ivSearch, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankCompleteBack = ivRankCompleteBack;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable com.zennora.reader.jinshu.lib_common.ui.StateHolder vm);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.ui.StateHolder getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener);

  @Nullable
  public com.google.android.material.tabs.TabLayout.OnTabSelectedListener getListener() {
    return mListener;
  }

  public abstract void setPageChangeCallback(@Nullable androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback pageChangeCallback);

  @Nullable
  public androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback getPageChangeCallback() {
    return mPageChangeCallback;
  }

  public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
    return mClick;
  }

  /**
   * The pager's adapter; the subclass sets it on the pager only when it is non-null.
   */
  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is returned
   * unattached.
   */
  @NonNull
  public static NovelActivityRankFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_rank_finish, root, attachToRoot);
  }

  @NonNull
  public static NovelActivityRankFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_rank_finish, null, false);
  }

  public static NovelActivityRankFinishBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
