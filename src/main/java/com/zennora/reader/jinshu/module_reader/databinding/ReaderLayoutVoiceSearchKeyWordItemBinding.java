/*
 * Gives typed access to the keyword and tag text views of a suggested search word item. The
 * factory methods below all reach the library's inflateInternal or bind with this layout's
 * resource id. The library supplies the generated subclass, whose constructor hands over the two
 * views so the final fields are set once and never change.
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
 * Binding of reader_layout_voice_search_key_word_item (generated form): a suggested search word with its kind (author, tag).
 */
public abstract class ReaderLayoutVoiceSearchKeyWordItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView keywordText;

    @NonNull
    public final android.widget.TextView tagText;

    /**
     * Called from the generated subclass with the two views it found; the references are kept for
     * the binding's lifetime.
     */
    protected ReaderLayoutVoiceSearchKeyWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView keywordText, android.widget.TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordText = keywordText;
        this.tagText = tagText;
    }

    @NonNull
    public static ReaderLayoutVoiceSearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderLayoutVoiceSearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root, yet the binding returned
        // still wraps this layout's root.
        return ViewDataBinding.<ReaderLayoutVoiceSearchKeyWordItemBinding>inflateInternal(inflater, R.layout.reader_layout_voice_search_key_word_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderLayoutVoiceSearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The view comes back detached from any parent; the caller adds binding.getRoot() where it
        // is needed.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLayoutVoiceSearchKeyWordItemBinding bind(@NonNull View view) {
        // The view must come from this layout; the generic bind result is cast to this type.
        return (ReaderLayoutVoiceSearchKeyWordItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_voice_search_key_word_item);
    }
}
