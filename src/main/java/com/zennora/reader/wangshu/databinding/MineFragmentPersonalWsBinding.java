package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class MineFragmentPersonalWsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.FittableStatusBar fitBar;

    @NonNull
    public final android.widget.FrameLayout flRightContain;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView settingButton;

    @NonNull
    public final android.widget.ImageView fansIcon;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipIcon;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView avatarView;

    @NonNull
    public final android.widget.RelativeLayout headerContainer;

    @NonNull
    public final android.widget.LinearLayout titleTextView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout firstDivider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView secondDivider;

    @NonNull
    public final android.widget.TextView tagContainer;

    @NonNull
    public final android.widget.TextView shadowView;

    @NonNull
    public final android.widget.TextView root;

    @NonNull
    public final android.widget.TextView statsLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 subtitleView;

    @Bindable
    public java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean> mTagList;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mPagerAdapter;

    @Bindable
    public com.google.android.material.tabs.TabLayout.OnTabSelectedListener mTabListener;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mCenterFragment;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState mViewState;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mHostFragment;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper mDecoratorHelper;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mPageFragment;

    public MineFragmentPersonalWsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            com.zennora.reader.jinshu.lib_common.view.FittableStatusBar fitBar,
            android.widget.FrameLayout flRightContain,
            android.widget.ImageView backButton,
            android.widget.ImageView settingButton,
            android.widget.ImageView fansIcon,
            android.widget.ImageView coverImage,
            androidx.appcompat.widget.AppCompatImageView vipIcon,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView avatarView,
            android.widget.RelativeLayout headerContainer,
            android.widget.LinearLayout titleTextView,
            com.google.android.material.tabs.TabLayout firstDivider,
            androidx.constraintlayout.widget.ConstraintLayout titleBar,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView secondDivider,
            android.widget.TextView tagContainer,
            android.widget.TextView shadowView,
            android.widget.TextView root,
            android.widget.TextView statsLayout,
            androidx.viewpager2.widget.ViewPager2 subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.fitBar = fitBar;
        this.flRightContain = flRightContain;
        this.backButton = backButton;
        this.settingButton = settingButton;
        this.fansIcon = fansIcon;
        this.coverImage = coverImage;
        this.vipIcon = vipIcon;
        this.avatarView = avatarView;
        this.headerContainer = headerContainer;
        this.titleTextView = titleTextView;
        this.firstDivider = firstDivider;
        this.titleBar = titleBar;
        this.secondDivider = secondDivider;
        this.tagContainer = tagContainer;
        this.shadowView = shadowView;
        this.root = root;
        this.statsLayout = statsLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setTabListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener tabListener);
}
