/*
 * Holds the views of the splash-ad screen, a root constraint layout and a frame for the splash
 * content. It also holds two bindable variables: the screen's states and the activity itself. A
 * subclass passes in the views and fills the variables, and this class only stores them.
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
public abstract class WsActivityAdSplashBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.FrameLayout splashContainer;

    /**
     * Public, and this class declares no setter for it, so assigning the field directly tells the
     * binding nothing.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.HotSplashAdActivity.HotSplashAdActivityStates mHotSplashStates;

    @Bindable
    public com.zennora.reader.wangshu.ui.HotSplashAdActivity mHotSplashActivity;

    public WsActivityAdSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.FrameLayout splashContainer) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.splashContainer = splashContainer;
    }
}
