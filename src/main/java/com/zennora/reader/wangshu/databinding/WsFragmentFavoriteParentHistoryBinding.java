/*
 * Declares the view fields and bindable variables for the history parent layout: a tab strip, a
 * container, a text view and a pager, plus a page listener, fragment, state, adapter and click
 * proxy. The subclass fills these fields and turns variable changes into view updates.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

public abstract class WsFragmentFavoriteParentHistoryBinding extends ViewDataBinding {
  @NonNull
  
  public final TabLayout tabLayout;

  @NonNull
  
  public final RelativeLayout relativeLayout;

  @NonNull
  
  public final ExcludeFontPaddingTextView textView;

  @NonNull
  
  public final ViewPager2 viewPager;

  /**
   * These variables are plain public fields, so assigning one directly skips the dirty bit and
   * rebind request that the subclass setters perform.
   */
  @Bindable
   public HistoryParentFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
   public HistoryParentFragment mFragment;

  @Bindable
   public HistoryParentFragment.HistoryParentFragmentState mHistoryState;

  @Bindable
   public RecyclerView.Adapter mAdapter;

  @Bindable
  public ClickProxy mClickProxy;

  public WsFragmentFavoriteParentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, RelativeLayout relativeLayout,
      ExcludeFontPaddingTextView textView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  /**
   * This is the only setter declared here, so code holding this type can set the listener. The
   * other variables have setters only in the subclass.
   */
  public abstract void setPageListener(
      @Nullable HistoryParentFragment.OnPageChangeCallbackListener pageListener);
}
