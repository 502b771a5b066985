/*
 * Holds typed references to the views of the personal-center fragment layout and to the values
 * that layout binds, as one ViewDataBinding. The constructor passes the three base arguments on to
 * ViewDataBinding and then stores each view in a final field, so these references stay fixed for
 * the binding's life. The bindable variables are public fields: the tag list, click proxy, pager
 * adapter, tab listener, three fragment references, view state and decorator helper.
 * setTabListener is the one setter declared here, and a concrete subclass must supply it.
 */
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

    /**
     * This is not the same reference as getRoot(). This field is the RelativeLayout passed as
     * root, while getRoot() returns the view passed as _root.
     */
    @NonNull
    public final android.widget.RelativeLayout root;

    @NonNull
    public final android.widget.LinearLayout statsLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleView;

    @NonNull
    public final android.widget.TextView vEdit;

    @NonNull
    public final android.widget.TextView vFollowLayout;

    @NonNull
    public final android.widget.TextView vFollowBtn;

    @NonNull
    public final android.widget.TextView vTitle;

    /**
     * Paired with mPagerAdapter, whose RecyclerView.Adapter type is what ViewPager2 takes as its
     * adapter.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vGoodsShelfPager;

    @Bindable
    public java.util.List<com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean> mTagList;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * The raw RecyclerView.Adapter type means no item or view-holder type is checked where this
     * field is assigned.
     */
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mPagerAdapter;

    /**
     * This is the listener type that TabLayout accepts through addOnTabSelectedListener, matching
     * tabLayout above.
     */
    @Bindable
    public com.google.android.material.tabs.TabLayout.OnTabSelectedListener mTabListener;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mCenterFragment;

    /**
     * It has the same nested state type that MinePersonalUserLayoutBinding holds as
     * mPersonalState, so one state object fits both layouts.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState mViewState;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mHostFragment;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper mDecoratorHelper;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment mPageFragment;

    /**
     * Views arrive by position after the three base arguments and must follow the declared order.
     * Neighbours share types: four ImageViews run from backButton to coverImage, and four
     * TextViews from vEdit to vTitle. A swap within either run still compiles but stores the wrong
     * view.
     */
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
            android.widget.RelativeLayout root,
            android.widget.LinearLayout statsLayout,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.constraintlayout.widget.ConstraintLayout titleBar,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleView,
            android.widget.TextView vEdit,
            android.widget.TextView vFollowLayout,
            android.widget.TextView vFollowBtn,
            android.widget.TextView vTitle,
            androidx.viewpager2.widget.ViewPager2 vGoodsShelfPager) {
        // ViewDataBinding uses _localFieldCount to size its table of observed-field slots before
        // any view field here is assigned.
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
        this.root = root;
        this.statsLayout = statsLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.subtitleView = subtitleView;
        this.vEdit = vEdit;
        this.vFollowLayout = vFollowLayout;
        this.vFollowBtn = vFollowBtn;
        this.vTitle = vTitle;
        this.vGoodsShelfPager = vGoodsShelfPager;
    }

    /**
     * The listener is nullable, so passing null is allowed; the concrete subclass decides how it
     * is stored and bound.
     */
    public abstract void setTabListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener tabListener);
}
