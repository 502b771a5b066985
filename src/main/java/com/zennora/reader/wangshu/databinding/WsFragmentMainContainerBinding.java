/*
 * Holds the main container page's frame, bottom tab view and tab bar view as final fields, plus
 * three bindable variables. The constructor forwards its first three arguments to ViewDataBinding
 * and stores the views.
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
public abstract class WsFragmentMainContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final me.majiajie.pagerbottomtabstrip.PageNavigationView bottomTabView;

    @NonNull
    public final android.view.View tabBarView;
    /**
     * containerFragment and fragment share one type but are separate fields: assigning one leaves
     * the other unchanged.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainContainerFragment containerFragment;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainContainerFragment.MainContainerFragmentStates states;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MainContainerFragment fragment;


    /**
     * bottomTabView is a PageNavigationView, while the other two arguments are a FrameLayout and a
     * plain View.
     */
    public WsFragmentMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frameLayout,
            me.majiajie.pagerbottomtabstrip.PageNavigationView bottomTabView,
            android.view.View tabBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.bottomTabView = bottomTabView;
        this.tabBarView = tabBarView;
    }
}
