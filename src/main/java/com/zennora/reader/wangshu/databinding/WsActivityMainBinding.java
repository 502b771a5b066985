/*
 * Binds the main screen's single view, a ViewPager2. It has bindable fields for a page-change
 * listener, the screen states and the pager's adapter. Only the listener has a declared setter,
 * and it is abstract.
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
public abstract class WsActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MainActivity.OnPageChangeCallbackListener mPageListener;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MainActivity.MainActivityStates mActivityStates;

    /**
     * A raw RecyclerView adapter, the type ViewPager2 takes.
     */
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mPagerAdapter;

    public WsActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Abstract, so each concrete binding decides how the listener is stored and applied.
     */
    public abstract void setPageListener(@Nullable com.zennora.reader.wangshu.ui.activity.MainActivity.OnPageChangeCallbackListener pageListener);
}
