/*
 * Holds the three views of ws_fragment_recomment, a SmartRefreshLayout, a ViewPager2 and a
 * WsDefaultView, and offers static ways to inflate that layout or bind an existing view to it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and the
 * result is cast to this type.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The recommended dramas, one per page.
 */
public abstract class WsFragmentRecommentBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecomment;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    /**
     * Stores the views a subclass passes in; the fields are final, so they stay fixed for the life
     * of the binding.
     */
    public WsFragmentRecommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout srlRecomment,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlRecomment = srlRecomment;
        this.viewPager = viewPager;
        this.defaultView = defaultView;
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    @NonNull
    public static WsFragmentRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentRecommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_recomment, root, attachToRoot, component);
    }

    /**
     * Passes no parent and no attach, so the inflated root gets no layout params from a container.
     */
    @NonNull
    public static WsFragmentRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from ws_fragment_recomment, using the default component.
     */
    public static WsFragmentRecommentBinding bind(@NonNull View view) {
        return (WsFragmentRecommentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_recomment);
    }
}
