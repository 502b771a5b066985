/*
 * Gives typed access to the one id'd view of the reader_layout_item_voice_search_result layout,
 * its cover image. A binding is obtained either by inflating that layout or by attaching to a view
 * already inflated from it. All entry points hand this layout's id to ViewDataBinding, which
 * builds the concrete subclass. The constructor only stores the view that subclass found.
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
 * Binding of reader_layout_item_voice_search_result (generated form): a found book's cover.
 */
public abstract class ReaderLayoutItemVoiceSearchResultBinding extends ViewDataBinding {
    /**
     * The cover_image view, from slot 1 of the subclass's mapped array.
     */
    @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * The subclass passes a local field count of 0, since nothing in the layout is observed.
     */
    protected ReaderLayoutItemVoiceSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    /**
     * Uses the default component. attachToRoot true adds the inflated root to root; false uses
     * root only for layout parameters.
     */
    @NonNull
    public static ReaderLayoutItemVoiceSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All overloads end here with the layout id fixed.
     */
    @NonNull
    public static ReaderLayoutItemVoiceSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderLayoutItemVoiceSearchResultBinding>inflateInternal(inflater, R.layout.reader_layout_item_voice_search_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are unused until the view is
     * added to a container.
     */
    @NonNull
    public static ReaderLayoutItemVoiceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root; an existing binding on it is reused.
     */
    public static ReaderLayoutItemVoiceSearchResultBinding bind(@NonNull View view) {
        return (ReaderLayoutItemVoiceSearchResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_item_voice_search_result);
    }
}
