/*
 * Holds five views of reader_ad_view_layout, set once by a subclass constructor, plus static
 * factories that inflate that layout or bind a tree already inflated from it. The three inflate
 * overloads meet in the one taking a component, which passes the layout id to
 * ViewDataBinding.inflateInternal. bind passes the same id to ViewDataBinding.bind and casts the
 * result to this type.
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
 * Binding of reader_ad_view_layout (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderAdViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View vDefaultBg;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.AdSingleNewPageWithSDK adSingleNewPage;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageTurnView pageAnimView;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageExtView pageExtView;

    /**
     * Views arrive already located and cast by the subclass. Three of them are custom classes from
     * this module's view package, so the layout must declare those classes for the subclass casts
     * to succeed.
     */
    protected ReaderAdViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View vDefaultBg, android.widget.ImageView ivLogo, com.zennora.reader.jinshu.module_reader.view.AdSingleNewPageWithSDK adSingleNewPage, com.zennora.reader.jinshu.module_reader.view.PageTurnView pageAnimView, com.zennora.reader.jinshu.module_reader.view.PageExtView pageExtView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vDefaultBg = vDefaultBg;
        this.ivLogo = ivLogo;
        this.adSingleNewPage = adSingleNewPage;
        this.pageAnimView = pageAnimView;
        this.pageExtView = pageExtView;
    }

    @NonNull
    public static ReaderAdViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderAdViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderAdViewLayoutBinding>inflateInternal(inflater, R.layout.reader_ad_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderAdViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderAdViewLayoutBinding bind(@NonNull View view) {
        // The cast assumes the view came from reader_ad_view_layout, whose id is handed on to
        // select the matching binding.
        return (ReaderAdViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_ad_view_layout);
    }
}
