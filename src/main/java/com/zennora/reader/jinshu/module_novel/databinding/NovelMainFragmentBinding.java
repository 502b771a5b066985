/*
 * Gives the novel home screen typed access to its tab strip and page pager, created by inflating
 * the layout or by binding an existing view. DataBindingUtil returns the implementing class, which
 * fills both final fields; connecting the tabs to the pages is left to the caller.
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
 * Binding of layout novel_main_fragment: the novel home: tabs over a pager of the novel pages.
 */
public abstract class NovelMainFragmentBinding extends ViewDataBinding {
  /**
   * Material TabLayout; the binding only holds the reference and never configures it.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  /**
   * ViewPager2 that shows no pages until the caller gives it an adapter.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected NovelMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NovelMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_main_fragment, root, attachToRoot);
  }

  @NonNull
  public static NovelMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_main_fragment, null, false);
  }

  /**
   * The view must be the root of this layout; an existing binding is reused.
   */
  public static NovelMainFragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
