/*
 * Declares the binding for a collection screen: final references to ten views, among them a drawer
 * layout, navigation view, refresh layout, list and pager, plus eight bindable variables for
 * state, click handling, the adapter, fragments and listeners. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view. Any concrete
 * subclass must implement the two abstract setters for the scroll and page listeners.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;

public abstract class WsFragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AdBannerView adBannerView;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public CollectionFragment.CollectionFragmentStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * mFragment and mFragmentHost share the CollectionFragment type but are separate properties with
   * separate BR ids.
   */
  @Bindable
  public CollectionFragment mFragment;

  @Bindable
  public CollectionFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public CollectionFragment mFragmentHost;

  @Bindable
  public AdBannerView.AdBannerViewListener mBannerListener;

  @Bindable
  public RecyclerView.OnScrollListener mScrollListener;

  /**
   * Views must come in this order. Every parameter has a distinct type, so a misplaced argument
   * fails to compile rather than binding the wrong view.
   */
  public WsFragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerView adBannerView, CommonStatusBar statusBar, FrameLayout frameLayout,
      AppCompatImageView backIcon, RecyclerView recyclerView, NavigationView navigationView,
      SmartRefreshLayout refreshLayout, DrawerLayout drawerLayout, AppCompatTextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerView = adBannerView;
    this.statusBar = statusBar;
    this.frameLayout = frameLayout;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.navigationView = navigationView;
    this.refreshLayout = refreshLayout;
    this.drawerLayout = drawerLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  public abstract void setOnScrollListener(
      @Nullable RecyclerView.OnScrollListener onScrollListener);

  public abstract void setPageListener(
      @Nullable CollectionFragment.OnPageChangeCallbackListener pageListener);
}
