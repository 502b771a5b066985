/*
 * Holds final references to six views of the layout used by MainFragment: a banner, a status bar,
 * a tab layout, two text views and a ViewPager2, all set once by the constructor. Public @Bindable
 * variables carry the state, the fragments, the click proxy, the adapter, the page listener and
 * the banner listener. Only setBannerClickListener and setPageListener are abstract, so a concrete
 * subclass supplies those two setters along with the binding logic.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

/**
 * Abstract, so only a subclass that implements both setters can be instantiated.
 */
public abstract class WsFragmentMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  @NonNull
  public final ExcludeFontPaddingTextView searchText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Unprefixed bindable variables; the m-prefixed group below declares separate fields of the same
   * types.
   */
  @Bindable
  public MainFragment.MainFragmentStates states;

  @Bindable
  public MainFragment fragment;

  @Bindable
  public ClickProxy clickProxy;

  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public MainFragment.OnPageChangeCallbackListener pageListener;

  @Bindable
  public MainFragment parentFragment;

  @Bindable
  public OnBannerListener bannerListener;

    /**
     * These fields are distinct from the ones above: for example, assigning pageListener leaves
     * mPageListener unchanged, and the reverse also holds.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainFragment.OnPageChangeCallbackListener mPageListener;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainFragment mMainFragment;
    @Bindable
    public com.youth.banner.listener.OnBannerListener mBannerClickListener;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

  /**
   * Stores the views as given and forwards _localFieldCount to ViewDataBinding as the number of
   * observer slots.
   */
  public WsFragmentMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, CommonStatusBar statusBar, TabLayout tabLayout,
      ExcludeFontPaddingTextView titleText, ExcludeFontPaddingTextView searchText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.searchText = searchText;
    this.viewPager = viewPager;
  }

  /**
   * Abstract setter for the banner click callback; its implementation decides whether
   * bannerListener or mBannerClickListener holds the value.
   */
  public abstract void setBannerClickListener(@Nullable OnBannerListener bannerListener);

  public abstract void setPageListener(
      @Nullable MainFragment.OnPageChangeCallbackListener pageListener);
}
