/*
 * Exposes eighteen views of the reader_chapter_end_recommend_new layout as typed final fields, so
 * callers can set their content and listeners directly. There are no variables. A subclass
 * constructor gets the views already found and casts them, then the constructor here stores them.
 * The static inflate and bind methods are how callers obtain an instance for this layout.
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
 * Binding of reader_chapter_end_recommend_new (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterEndRecommendNewBinding extends ViewDataBinding {
    /**
     * The LinearLayout filled from slot 1 (R.id.bg_container) by the Impl.
     */
    @NonNull
    public final android.widget.LinearLayout bgContainer;

    /**
     * The ImageView filled from slot 2 (R.id.iv_close).
     */
    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * The ImageView filled from slot 3 (R.id.iv_change).
     */
    @NonNull
    public final android.widget.ImageView ivChange;

    /**
     * The ImageView filled from slot 4 (R.id.iv_cover).
     */
    @NonNull
    public final android.widget.ImageView ivCover;

    /**
     * A MarkTypeView from lib_common, filled from slot 5. The layout must use that exact class, or
     * the cast in the Impl fails.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markView;

    /**
     * The TextView filled from slot 6 (R.id.tv_book_name).
     */
    @NonNull
    public final android.widget.TextView tvBookName;

    @NonNull
    public final android.widget.TextView tvAuthor;

    @NonNull
    public final android.widget.TextView tvFinishState;

    @NonNull
    public final android.widget.TextView tvGrade;

    @NonNull
    public final android.widget.TextView tvMarkCount;

    /**
     * A RecyclerView shows items only once a caller gives it an adapter and a layout manager; this
     * binding sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTags;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvWordCount;

    @NonNull
    public final android.widget.TextView tvWordUnit;

    @NonNull
    public final android.widget.TextView tvReadCount;

    @NonNull
    public final android.widget.TextView tvReadUnit;

    /**
     * The TextView filled from slot 17 (R.id.tv_collect).
     */
    @NonNull
    public final android.widget.TextView tvCollect;

    @NonNull
    public final android.widget.TextView tvReader;

    /**
     * Stores each argument in the field of the same name, in the order the Impl passes them. Many
     * arguments are TextViews, so swapping two of them would still compile but would bind the
     * wrong views.
     */
    protected ReaderChapterEndRecommendNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bgContainer, android.widget.ImageView ivClose, android.widget.ImageView ivChange, android.widget.ImageView ivCover, com.zennora.reader.jinshu.lib_common.view.MarkTypeView markView, android.widget.TextView tvBookName, android.widget.TextView tvAuthor, android.widget.TextView tvFinishState, android.widget.TextView tvGrade, android.widget.TextView tvMarkCount, androidx.recyclerview.widget.RecyclerView rvTags, android.widget.TextView tvDesc, android.widget.TextView tvWordCount, android.widget.TextView tvWordUnit, android.widget.TextView tvReadCount, android.widget.TextView tvReadUnit, android.widget.TextView tvCollect, android.widget.TextView tvReader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgContainer = bgContainer;
        this.ivClose = ivClose;
        this.ivChange = ivChange;
        this.ivCover = ivCover;
        this.markView = markView;
        this.tvBookName = tvBookName;
        this.tvAuthor = tvAuthor;
        this.tvFinishState = tvFinishState;
        this.tvGrade = tvGrade;
        this.tvMarkCount = tvMarkCount;
        this.rvTags = rvTags;
        this.tvDesc = tvDesc;
        this.tvWordCount = tvWordCount;
        this.tvWordUnit = tvWordUnit;
        this.tvReadCount = tvReadCount;
        this.tvReadUnit = tvReadUnit;
        this.tvCollect = tvCollect;
        this.tvReader = tvReader;
    }

    @NonNull
    public static ReaderChapterEndRecommendNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterEndRecommendNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates reader_chapter_end_recommend_new and returns it as this binding type.
        return ViewDataBinding.<ReaderChapterEndRecommendNewBinding>inflateInternal(inflater, R.layout.reader_chapter_end_recommend_new, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterEndRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root element's layout params, and the
        // caller attaches the view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterEndRecommendNewBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from reader_chapter_end_recommend_new.
        return (ReaderChapterEndRecommendNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_end_recommend_new);
    }
}
