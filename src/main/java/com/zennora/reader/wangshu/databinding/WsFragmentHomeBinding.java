/*
 * Holds the home page's views as final fields, alongside its bindable variables. The constructor
 * forwards the binding component, the root and the observable slot count to ViewDataBinding, then
 * stores each view it is given in the field of the same name.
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
public abstract class WsFragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout collectLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collectRecyclerView;

    @NonNull
    public final android.widget.TextView moreTextView;

    @NonNull
    public final android.widget.TextView wsHomeTvCollectTitle;

    @NonNull
    public final android.widget.TextView titleTextView;

    @NonNull
    public final android.view.View wsHomeViewTop;
    /**
     * The two layout managers have distinct types, LinearLayoutManager here and GridLayoutManager
     * below, so each can hold only that kind. The other variables come in pairs: two adapters, two
     * item decorations and two item show listeners.
     */
    @Bindable
    public androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.HomeFragment.HomeFragmentStates states;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.HomeFragment fragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration headerDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener showListener;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter topAdapter;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener secondShowListener;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration;
    @Bindable
    public androidx.recyclerview.widget.GridLayoutManager gridLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter listAdapter;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;


    /**
     * Views are matched by position, not by name. Three arguments are TextViews, so swapping two
     * of them still compiles but binds the wrong view.
     */
    public WsFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout collectLayout,
            androidx.recyclerview.widget.RecyclerView collectRecyclerView,
            android.widget.TextView moreTextView,
            android.widget.TextView wsHomeTvCollectTitle,
            android.widget.TextView titleTextView,
            android.view.View wsHomeViewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectLayout = collectLayout;
        this.collectRecyclerView = collectRecyclerView;
        this.moreTextView = moreTextView;
        this.wsHomeTvCollectTitle = wsHomeTvCollectTitle;
        this.titleTextView = titleTextView;
        this.wsHomeViewTop = wsHomeViewTop;
    }
}
