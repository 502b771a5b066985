/*
 * Holds the views of the profile screen: a ViewPager2 and a TabLayout, three constraint layouts,
 * three image views, and the nickname and tip texts. Six bindable fields carry the page listener,
 * the activity, its states, the pager adapter, a click proxy and the tip string. The constructor
 * only stores the views. The page listener is the one variable whose setter this class declares,
 * as an abstract method.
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
public abstract class WsActivityMineBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * wsMineFrameAvatar, wsMineFrameHeadBar and wsMineFrameEditHead are constraint layouts, while
     * wsMineFrameMbi and wsMineFrameReadingTime are image views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wsMineFrameAvatar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wsMineFrameHeadBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wsMineFrameEditHead;

    @NonNull
    public final android.widget.ImageView wsMineIvAvatar;

    @NonNull
    public final android.widget.ImageView wsMineFrameMbi;

    @NonNull
    public final android.widget.ImageView wsMineFrameReadingTime;

    /**
     * Typed as a TabLayout, so it holds tabs, not an image.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout wsMineIvGrid;

    @NonNull
    public final android.widget.TextView wsMineTvNick;

    @NonNull
    public final android.widget.TextView wsMineTvTips;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MineActivity.OnPageChangeCallbackListener mPageListener;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MineActivity mActivity;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MineActivity.MineActivityStates mActivityStates;

    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mPagerAdapter;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * A plain String, not an observable, so a later change is seen only when the variable is set
     * again.
     */
    @Bindable
    public java.lang.String mTips;

    /**
     * Positional like the other bindings. The three constraint layouts, the three image views and
     * the two text views each share a type and could be swapped without a compile error.
     */
    public WsActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            androidx.constraintlayout.widget.ConstraintLayout wsMineFrameAvatar,
            androidx.constraintlayout.widget.ConstraintLayout wsMineFrameHeadBar,
            androidx.constraintlayout.widget.ConstraintLayout wsMineFrameEditHead,
            android.widget.ImageView wsMineIvAvatar,
            android.widget.ImageView wsMineFrameMbi,
            android.widget.ImageView wsMineFrameReadingTime,
            com.google.android.material.tabs.TabLayout wsMineIvGrid,
            android.widget.TextView wsMineTvNick,
            android.widget.TextView wsMineTvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.wsMineFrameAvatar = wsMineFrameAvatar;
        this.wsMineFrameHeadBar = wsMineFrameHeadBar;
        this.wsMineFrameEditHead = wsMineFrameEditHead;
        this.wsMineIvAvatar = wsMineIvAvatar;
        this.wsMineFrameMbi = wsMineFrameMbi;
        this.wsMineFrameReadingTime = wsMineFrameReadingTime;
        this.wsMineIvGrid = wsMineIvGrid;
        this.wsMineTvNick = wsMineTvNick;
        this.wsMineTvTips = wsMineTvTips;
    }

    /**
     * Abstract; each concrete binding decides how the listener is stored and when it is applied.
     */
    public abstract void setPageListener(@Nullable com.zennora.reader.wangshu.ui.activity.MineActivity.OnPageChangeCallbackListener pageListener);
}
