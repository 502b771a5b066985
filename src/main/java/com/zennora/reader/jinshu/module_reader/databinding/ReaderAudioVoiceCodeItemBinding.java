/*
 * Base binding for the voice code list item. It holds one TextView, set by a subclass constructor.
 * Its static methods inflate reader_audio_voice_code_item or bind a view already made from it. All
 * three inflate overloads end in inflateInternal with this layout id, and bind uses
 * ViewDataBinding.bind with the same id.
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
 * Binding of reader_audio_voice_code_item (generated form): a voice offered for the chapter, shown by name.
 */
public abstract class ReaderAudioVoiceCodeItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView voiceNameText;

    /**
     * Stores the text view the subclass located; _localFieldCount goes to ViewDataBinding to size
     * its observed-field slots.
     */
    protected ReaderAudioVoiceCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView voiceNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voiceNameText = voiceNameText;
    }

    @NonNull
    public static ReaderAudioVoiceCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderAudioVoiceCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id to inflateInternal, which returns the binding for that layout; root
        // and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<ReaderAudioVoiceCodeItemBinding>inflateInternal(inflater, R.layout.reader_audio_voice_code_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderAudioVoiceCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no parent layout params until the caller attaches
        // it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderAudioVoiceCodeItemBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result is cast to this base type.
        return (ReaderAudioVoiceCodeItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_audio_voice_code_item);
    }
}
