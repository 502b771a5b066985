/*
 * Declares the typed binding for the classify screen. The constructor takes views that are already
 * inflated and stores them in final fields. The @Bindable fields hold the screen state, tab
 * handler, fragment, pager adapter, click proxy and banner listener, and a subclass turns them
 * into view updates. The local field count passed to super tells ViewDataBinding how many
 * observable fields that subclass will watch.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NovelClassifyFragmentBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.youth.banner.Banner banner;
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar;
    @androidx.annotation.NonNull
    public final View tabDivider;
    /**
     * These bindable fields start null. The subclass setters write them, and the subclass reads
     * them when it rebinds.
     */
    @Bindable public com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.NovelClassifyStates mStates;
    @Bindable public com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.TabLayoutListenerHandler mTabHandler;
    @Bindable public com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment mFragment;
    @Bindable public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;
    @Bindable public com.youth.banner.listener.OnBannerListener mBannerListener;
    @androidx.annotation.NonNull
    public final View contentMask;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleView;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleView;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public NovelClassifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner, com.google.android.material.tabs.TabLayout tabLayout
        , com.zennora.reader.jinshu.lib_common.view.CommonStatusBar statusBar, View tabDivider
        , View contentMask, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleView
        , com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleView, androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.statusBar = statusBar;
        this.tabDivider = tabDivider;
        this.contentMask = contentMask;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the subclass, which stores the listener in mBannerListener, marks it dirty
     * and requests a rebind. The annotation allows a null listener.
     */
    public abstract void setBannerClickListener(@androidx.annotation.Nullable com.youth.banner.listener.OnBannerListener BannerClickListener);
}
