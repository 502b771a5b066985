/*
 * Holds the icon and name views of the reader_layout_item_book_voice_list layout and provides
 * inflate and bind methods for it. The three-argument and one-argument inflate forward to the
 * four-argument one with DataBindingUtil's default component, and that overload alone calls
 * inflateInternal. A subclass supplies the two views in the order iconImage, nameText.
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
 * Binding of reader_layout_item_book_voice_list (generated form): a voice the book can be read in: icon and name.
 */
public abstract class ReaderLayoutItemBookVoiceListBinding extends ViewDataBinding {
    /**
     * Both view fields are final and set only by the constructor.
     */
    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Protected: instances come from a subclass, which passes 0 for _localFieldCount.
     */
    protected ReaderLayoutItemBookVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ReaderLayoutItemBookVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderLayoutItemBookVoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed to inflateInternal unchanged; the other overloads supply the default
        // component.
        return ViewDataBinding.<ReaderLayoutItemBookVoiceListBinding>inflateInternal(inflater, R.layout.reader_layout_item_book_voice_list, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderLayoutItemBookVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is not attached and takes no layout params from a
        // parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLayoutItemBookVoiceListBinding bind(@NonNull View view) {
        // The cast only holds if view was inflated from reader_layout_item_book_voice_list.
        return (ReaderLayoutItemBookVoiceListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_item_book_voice_list);
    }
}
