/*
 * Typed handle for the reader_item_chapter_paragraph_comment_head layout. It exposes the layout's
 * single TextView, tvSection, and static factories that inflate the layout or bind an existing
 * view.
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
 * Declares no bindable variables, so callers write the section text to tvSection directly.
 */
public abstract class ReaderItemChapterParagraphCommentHeadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSection;

    protected ReaderItemChapterParagraphCommentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSection = tvSection;
    }

    @NonNull
    public static ReaderItemChapterParagraphCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderItemChapterParagraphCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here and inflate
        // R.layout.reader_item_chapter_paragraph_comment_head, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ReaderItemChapterParagraphCommentHeadBinding>inflateInternal(inflater, R.layout.reader_item_chapter_paragraph_comment_head, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderItemChapterParagraphCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the returned root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ReaderItemChapterParagraphCommentHeadBinding bind(@NonNull View view) {
        return (ReaderItemChapterParagraphCommentHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_item_chapter_paragraph_comment_head);
    }
}
