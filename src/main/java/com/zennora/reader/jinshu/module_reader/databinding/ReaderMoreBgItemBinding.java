/*
 * Typed handle to the reader_more_bg_item layout that exposes its ImageView ivBg and takes no
 * variables. The concrete subclass finds the image view and hands it to the protected constructor.
 * The static methods inflate the layout or bind an existing view through DataBindingUtil and
 * return that subclass.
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
 * Binding of reader_more_bg_item (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderMoreBgItemBinding extends ViewDataBinding {
    /**
     * Final and set once, so it always refers to the image view of this row's own inflation.
     */
    @NonNull
    public final android.widget.ImageView ivBg;

    protected ReaderMoreBgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }

    @NonNull
    public static ReaderMoreBgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderMoreBgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderMoreBgItemBinding>inflateInternal(inflater, R.layout.reader_more_bg_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderMoreBgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the returned root to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderMoreBgItemBinding bind(@NonNull View view) {
        // The layout id lets DataBindingUtil choose this layout's binding class.
        return (ReaderMoreBgItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_more_bg_item);
    }
}
