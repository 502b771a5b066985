/*
 * Holds the classify holder layout's five views and its two @Bindable variables, states and click
 * proxy. The constructor only stores the views it is given, in the order
 * NovelActivityClassifyHolderBindingImpl passes them from its bindings array. That class assigns
 * the variables and applies the click proxy to backgroundView and overlayView.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_novel.activity.NovelClassifyActivity;

public abstract class NovelActivityClassifyHolderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activityArea;

    @NonNull
    public final CommonStatusBar commonStatusBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View overlayView;

    @Bindable
    public NovelClassifyActivity.ClassifyStates mStates;

    @Bindable
    public ClickProxy mClickProxy;

    /**
     * backgroundView and overlayView are both plain Views, so swapping their order still compiles
     * and misroutes them.
     */
    public NovelActivityClassifyHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityArea
        , CommonStatusBar commonStatusBar
        , FrameLayout container
        , View backgroundView
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityArea = activityArea;
        this.commonStatusBar = commonStatusBar;
        this.container = container;
        this.backgroundView = backgroundView;
        this.overlayView = overlayView;
    }

}
