/*
 * Gives the reader's chapter-end ad banner layout typed references to its content frame, banner
 * view, page-turn view and extension view. The four final fields are set by a subclass
 * constructor, and inflate and bind pick that subclass from the layout id through the library. No
 * variables are declared, so the binding only carries references.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_chapter_end_ad_banner_view_layout (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterEndAdBannerViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentLayout;

    /**
     * This type comes from the ad module, so inflating the layout needs that module's view class
     * at runtime.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView bannerView;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageTurnView coverView;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageExtView extView;

    /**
     * The base class keeps no root field; contentLayout is a child, and the root FrameLayout is
     * held by the subclass.
     */
    protected ReaderChapterEndAdBannerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentLayout, com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView bannerView, com.zennora.reader.jinshu.module_reader.view.PageTurnView coverView, com.zennora.reader.jinshu.module_reader.view.PageExtView extView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.bannerView = bannerView;
        this.coverView = coverView;
        this.extView = extView;
    }

    @NonNull
    public static ReaderChapterEndAdBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterEndAdBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The central overload; the others add the default component, a null parent, or both.
        return ViewDataBinding.<ReaderChapterEndAdBannerViewLayoutBinding>inflateInternal(inflater, R.layout.reader_chapter_end_ad_banner_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterEndAdBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no layout params come from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterEndAdBannerViewLayoutBinding bind(@NonNull View view) {
        // The cast narrows the library's ViewDataBinding result; the view must come from this
        // layout.
        return (ReaderChapterEndAdBannerViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_end_ad_banner_view_layout);
    }
}
