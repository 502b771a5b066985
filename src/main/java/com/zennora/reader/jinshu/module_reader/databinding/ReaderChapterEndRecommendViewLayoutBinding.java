/*
 * Exposes three views of the reader_chapter_end_recommend_view_layout layout as typed fields: a
 * container FrameLayout and the reader's PageTurnView and PageExtView. The Impl finds these views
 * and passes them to the constructor. The static inflate and bind methods give callers an
 * instance, and there are no variables to set.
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
 * Binding of reader_chapter_end_recommend_view_layout (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterEndRecommendViewLayoutBinding extends ViewDataBinding {
    /**
     * The FrameLayout from slot 1 (R.id.recommend_container). Callers can add child views to it
     * directly.
     */
    @NonNull
    public final android.widget.FrameLayout recommendContainer;

    /**
     * The PageTurnView from slot 2 (R.id.page_view). The layout must declare this exact class, or
     * the Impl's cast fails.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageTurnView pageView;

    /**
     * The PageExtView from slot 3 (R.id.ext_view).
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PageExtView extView;

    /**
     * The argument order must match the order in which the Impl casts slots 1 to 3.
     */
    protected ReaderChapterEndRecommendViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout recommendContainer, com.zennora.reader.jinshu.module_reader.view.PageTurnView pageView, com.zennora.reader.jinshu.module_reader.view.PageExtView extView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendContainer = recommendContainer;
        this.pageView = pageView;
        this.extView = extView;
    }

    @NonNull
    public static ReaderChapterEndRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterEndRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates reader_chapter_end_recommend_view_layout and returns it as this binding type.
        return ViewDataBinding.<ReaderChapterEndRecommendViewLayoutBinding>inflateInternal(inflater, R.layout.reader_chapter_end_recommend_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterEndRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root element's layout params, and the view is
        // returned unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterEndRecommendViewLayoutBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from reader_chapter_end_recommend_view_layout.
        return (ReaderChapterEndRecommendViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_end_recommend_view_layout);
    }
}
