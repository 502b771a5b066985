/*
 * Holds typed references to the views of the layout used by MainFavoriteFragment, together with
 * the variables bound into it, so fragment code can reach each view without a lookup. The
 * constructor receives every view already resolved and passes the root, the binding component and
 * the count of observable slots up to ViewDataBinding; the view fields never change after that.
 * The @Bindable fields are the inputs a concrete subclass reads when it rebinds, and
 * setPageListener is left abstract for that subclass to implement.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.BottomTransLoginView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment;

/**
 * Abstract, so an instance can only come from a subclass that implements setPageListener; all view
 * fields are final and assigned exactly once in the constructor.
 */
public abstract class WsFragmentMainFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CommonStatusBar commonStatusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView shelfHistoryIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView todayReadIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BottomTransLoginView loginView;

  @NonNull
  public final ExcludeFontPaddingTextView historyText;

  @NonNull
  public final ExcludeFontPaddingTextView readTimeText;

  @NonNull
  public final ExcludeFontPaddingTextView hourUnitText;

  @NonNull
  public final ExcludeFontPaddingTextView readTimeMinText;

  @NonNull
  public final ExcludeFontPaddingTextView minUnitText;

  @NonNull
  public final ExcludeFontPaddingTextView searchText;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * These bindable inputs are plain public fields: assigning one directly only stores the value,
   * while the subclass setters also mark it dirty and request a rebind.
   */
  @Bindable
  public ClickProxy clickProxy;

  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public MainFavoriteFragment.OnPageChangeCallbackListener pageListener;

  @Bindable
  public MainFavoriteFragment.MainFavoriteFragmentState favoriteState;

  /**
   * favoriteFragment and parentFragment share the MainFavoriteFragment type but are separate
   * variables, so they can hold different instances.
   */
  @Bindable
  public MainFavoriteFragment favoriteFragment;

  @Bindable
  public MainFavoriteFragment parentFragment;

  public WsFragmentMainFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      CommonStatusBar commonStatusBar, TabLayout tabLayout, AppCompatImageView shelfHistoryIcon,
      AppCompatImageView searchIcon, AppCompatImageView todayReadIcon, LinearLayout bottomBar,
      BottomTransLoginView loginView, ExcludeFontPaddingTextView historyText,
      ExcludeFontPaddingTextView readTimeText, ExcludeFontPaddingTextView hourUnitText,
      ExcludeFontPaddingTextView readTimeMinText, ExcludeFontPaddingTextView minUnitText,
      ExcludeFontPaddingTextView searchText, ExcludeFontPaddingTextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.commonStatusBar = commonStatusBar;
    this.tabLayout = tabLayout;
    this.shelfHistoryIcon = shelfHistoryIcon;
    this.searchIcon = searchIcon;
    this.todayReadIcon = todayReadIcon;
    this.bottomBar = bottomBar;
    this.loginView = loginView;
    this.historyText = historyText;
    this.readTimeText = readTimeText;
    this.hourUnitText = hourUnitText;
    this.readTimeMinText = readTimeMinText;
    this.minUnitText = minUnitText;
    this.searchText = searchText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Declared here so that code holding the abstract type can set the page listener; the
   * implementation stores it and schedules a rebind.
   */
  public abstract void setPageListener(
      @Nullable MainFavoriteFragment.OnPageChangeCallbackListener pageListener);
}
