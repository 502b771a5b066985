/*
 * Typed handle to reader_my_ai_voice_item, exposing three text views, nameText, aiTag and userTag,
 * with no bindable variables. The concrete subclass finds the three views by id and passes them to
 * the protected constructor, which keeps them in final fields. The static methods inflate or bind
 * the layout through DataBindingUtil and return that subclass, so callers fill the views through
 * these fields directly.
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
 * Binding of reader_my_ai_voice_item (generated form): one of the user's voices: its name and the tag of where it came from.
 */
public abstract class ReaderMyAiVoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView aiTag;

    @NonNull
    public final android.widget.TextView userTag;

    /**
     * The parameter order is nameText, aiTag, userTag; the subclass must pass its looked-up views
     * in that same order, since all three share one type.
     */
    protected ReaderMyAiVoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView aiTag, android.widget.TextView userTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.aiTag = aiTag;
        this.userTag = userTag;
    }

    @NonNull
    public static ReaderMyAiVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderMyAiVoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderMyAiVoiceItemBinding>inflateInternal(inflater, R.layout.reader_my_ai_voice_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderMyAiVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the returned root to its parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderMyAiVoiceItemBinding bind(@NonNull View view) {
        return (ReaderMyAiVoiceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_ai_voice_item);
    }
}
