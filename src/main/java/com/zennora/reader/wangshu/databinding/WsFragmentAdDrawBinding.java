/*
 * Declares the binding for the draw-ad fragment layout. It holds five views as final fields: an ad
 * container, a skip image, two text views and an empty background view. It also holds four
 * bindable variables for the state object, two fragment references and a click proxy.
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
public abstract class WsFragmentAdDrawBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adDrawContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView adSkip;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView progress;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView skipText;

    @NonNull
    public final android.view.View viewEmptyBg;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.AdDrawFragment.AdDrawFragmentStates mStates;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.AdDrawFragment mAdFragment;

    /**
     * mAdFragment and mFragment are separate variables of the same fragment type, and each is set
     * on its own.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.AdDrawFragment mFragment;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Takes the views already found in the layout, and passes _localFieldCount through to the base
     * class.
     */
    public WsFragmentAdDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout adDrawContainer,
            androidx.appcompat.widget.AppCompatImageView adSkip,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView progress,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView skipText,
            android.view.View viewEmptyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDrawContainer = adDrawContainer;
        this.adSkip = adSkip;
        this.progress = progress;
        this.skipText = skipText;
        this.viewEmptyBg = viewEmptyBg;
    }
}
