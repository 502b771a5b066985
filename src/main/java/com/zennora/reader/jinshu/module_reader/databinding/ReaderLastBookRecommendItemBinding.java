/*
 * Holds the cover image and the author and name texts of the reader_last_book_recommend_item
 * layout. Static methods inflate the layout or bind an existing view of it. The three-argument and
 * one-argument inflate forward to the four-argument one with the default component, and bind casts
 * the binding found for the view and layout id. No variables are declared.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_last_book_recommend_item (generated form): the views LastBookAdapter fills; no variables.
 */
public abstract class ReaderLastBookRecommendItemBinding extends ViewDataBinding {
    /**
     * The three view fields are final and set only in the constructor, in the order ivCover,
     * tvAuthor, tvName, which the subclass must follow.
     */
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvName;

    /**
     * Protected: instances come from a subclass, which passes 0 for _localFieldCount.
     */
    protected ReaderLastBookRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover, TextView tvAuthor, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }

    @NonNull
    public static ReaderLastBookRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderLastBookRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only overload that calls inflateInternal; component is marked nullable and is passed
        // on unchanged.
        return ViewDataBinding.<ReaderLastBookRecommendItemBinding>inflateInternal(inflater, R.layout.reader_last_book_recommend_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderLastBookRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is not attached and takes no layout params from a
        // parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLastBookRecommendItemBinding bind(@NonNull View view) {
        // The cast only holds if view was inflated from reader_last_book_recommend_item.
        return (ReaderLastBookRecommendItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_last_book_recommend_item);
    }
}
