/*
 * Gives typed access to the three text views of a voice banner text item. Every factory method
 * below ends in the library's inflateInternal or bind with this layout's resource id. The library
 * then builds the generated subclass, whose constructor passes in the views it found, so the three
 * final fields are filled exactly once.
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
 * Binding of reader_layout_voice_banner_text_item (generated form): a text to read aloud for a voice recording: the text, how to read it and its page number.
 */
public abstract class ReaderLayoutVoiceBannerTextItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvIntro;

    @NonNull
    public final android.widget.TextView tvPageNumber;

    /**
     * Called from the generated subclass with the views it located in the inflated tree. The final
     * fields keep those references for the binding's lifetime.
     */
    protected ReaderLayoutVoiceBannerTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent, android.widget.TextView tvIntro, android.widget.TextView tvPageNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvIntro = tvIntro;
        this.tvPageNumber = tvPageNumber;
    }

    @NonNull
    public static ReaderLayoutVoiceBannerTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil, which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderLayoutVoiceBannerTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, while the returned binding
        // still wraps the layout's own root view.
        return ViewDataBinding.<ReaderLayoutVoiceBannerTextItemBinding>inflateInternal(inflater, R.layout.reader_layout_voice_banner_text_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderLayoutVoiceBannerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is created detached, so the caller must add
        // binding.getRoot() to a parent itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLayoutVoiceBannerTextItemBinding bind(@NonNull View view) {
        // Expects a view inflated from this same layout; the generic result of bind is cast to
        // this type.
        return (ReaderLayoutVoiceBannerTextItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_voice_banner_text_item);
    }
}
