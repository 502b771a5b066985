/*
 * Declares the views and bindable variables of the rank complete layout. The views are a status
 * bar, four AppCompatImageViews, a TabLayout, a container and a ViewPager2. The variables are
 * states, activity, click proxy, adapter, page listener and rank activity. The constructor only
 * stores the views in parameter order. setPageListener is the only abstract setter declared here,
 * so code holding this base type can change the page listener.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity;

public abstract class NovelActivityRankCompleteBinding extends ViewDataBinding {

    @NonNull
    public final CommonStatusBar commonStatusBar;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public NovelRankCompleteActivity.NovelRankCompleteActivityStates mStates;

    @Bindable
    public NovelRankCompleteActivity mActivity;

    @Bindable
    public ClickProxy mClickProxy;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public NovelRankCompleteActivity.OnPageChangeCallbackListener mPageListener;

    /**
     * Same type as mActivity but a separate variable; setting one leaves the other unchanged.
     */
    @Bindable
    public NovelRankCompleteActivity mRankActivity;

    /**
     * backImage, shareImage, moreImage and closeImage share a type, so passing them in another
     * order still compiles and misassigns them.
     */
    public NovelActivityRankCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonStatusBar commonStatusBar
        , AppCompatImageView backImage
        , AppCompatImageView shareImage
        , AppCompatImageView moreImage
        , TabLayout tabLayout
        , FrameLayout container
        , AppCompatImageView closeImage
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonStatusBar = commonStatusBar;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.tabLayout = tabLayout;
        this.container = container;
        this.closeImage = closeImage;
        this.viewPager = viewPager;
    }

    public abstract void setPageListener(@Nullable NovelRankCompleteActivity.OnPageChangeCallbackListener pageListener);

}
