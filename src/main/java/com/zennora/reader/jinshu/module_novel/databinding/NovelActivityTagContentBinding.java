/*
 * Declares the binding of the tag content screen: back and classic buttons, a tab strip and a
 * pager. It also holds four variables (a states holder, a click proxy, a pager adapter and a tab
 * listener), each with an abstract setter and a getter. The generated subclass stores each value,
 * marks it dirty and applies it to the views in its binding pass. Static inflate and bind methods
 * return that subclass through DataBindingUtil.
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
 * Binding of layout novel_activity_tag_content: the tag screen: tag tabs over a pager of tag pages.
 */
public abstract class NovelActivityTagContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView novelTagContentIvBack;
  @NonNull
  public final android.widget.ImageView novelTagContentIvClassic;
  /**
   * The subclass fills this from the view whose id is novel_tag_content_tab.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Typed as the common StateHolder; the subclass reads it only when it is the tag content
   * activity's states type.
   */
  @Bindable
  protected com.zennora.reader.jinshu.lib_common.ui.StateHolder mVm;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

  /**
   * A RecyclerView.Adapter, which is the adapter type a ViewPager2 accepts; the subclass gives it
   * to viewPager.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  /**
   * The subclass adds this to tabLayout's tab selection listeners.
   */
  @Bindable
  protected com.google.android.material.tabs.TabLayout.OnTabSelectedListener mListener;

  protected NovelActivityTagContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView novelTagContentIvBack, android.widget.ImageView novelTagContentIvClassic, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelTagContentIvBack = novelTagContentIvBack;
    this.novelTagContentIvClassic = novelTagContentIvClassic;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable com.zennora.reader.jinshu.lib_common.ui.StateHolder vm);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.ui.StateHolder getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener);

  @Nullable
  public com.google.android.material.tabs.TabLayout.OnTabSelectedListener getListener() {
    return mListener;
  }

  @NonNull
  public static NovelActivityTagContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root is not added to root, which only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_tag_content, root, attachToRoot);
  }

  @NonNull
  public static NovelActivityTagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_activity_tag_content, null, false);
  }

  public static NovelActivityTagContentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
