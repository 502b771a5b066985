/*
 * Declares the binding base type for the favorites parent layout. It holds the six views that
 * carry ids, handed in by a subclass constructor, and the four bindable variables that the
 * subclass setters fill. Only setPageListener is declared abstract here, so code that holds this
 * type can pass in the page-change callback without knowing the subclass.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteParentFragment;

public abstract class WsFragmentFavoriteParentFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ExcludeFontPaddingTextView headerText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View divider;

  /**
   * Writing these fields directly schedules no rebind. The subclass setters are what mark them
   * dirty.
   */
  @Bindable
  public FavoriteParentFragment.FavoriteParentFragmentState mState;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public FavoriteParentFragment.OnPageChangeCallbackListener mPageListener;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already located in the inflated layout.
   */
  public WsFragmentFavoriteParentFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout tabFrame, TabLayout tabLayout, RelativeLayout headerLayout,
      ExcludeFontPaddingTextView headerText, ViewPager2 viewPager, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFrame = tabFrame;
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  public abstract void setPageListener(
      @Nullable FavoriteParentFragment.OnPageChangeCallbackListener pageListener);
}
