/*
 * Abstract binding for the reader_item_comment_dialog_more_title layout that keeps its one
 * id-mapped view, a TextView, in a final field. Every inflate overload ends in the four-argument
 * one, which calls ViewDataBinding.inflateInternal with this layout id, while bind wraps a view
 * already inflated from the layout.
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

public abstract class ReaderItemCommentDialogMoreTitleBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the implementation maps to view_paragraph_more;
     * the class exposes no other child.
     */
    @NonNull
    public final android.widget.TextView viewParagraphMore;

    protected ReaderItemCommentDialogMoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView viewParagraphMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewParagraphMore = viewParagraphMore;
    }

    @NonNull
    public static ReaderItemCommentDialogMoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderItemCommentDialogMoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderItemCommentDialogMoreTitleBinding>inflateInternal(inflater, R.layout.reader_item_comment_dialog_more_title, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderItemCommentDialogMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from its XML, so the caller supplies
        // them when adding it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderItemCommentDialogMoreTitleBinding bind(@NonNull View view) {
        // Casts the binding found for this layout id, so the view must be this layout's root.
        return (ReaderItemCommentDialogMoreTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_item_comment_dialog_more_title);
    }
}
