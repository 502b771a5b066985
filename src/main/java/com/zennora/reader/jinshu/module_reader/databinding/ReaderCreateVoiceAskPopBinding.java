/*
 * Exposes the two text buttons of the reader_create_voice_ask_pop layout and the static ways to
 * get a binding for it. The three inflate overloads all end in the four-argument one, which passes
 * the layout id to ViewDataBinding.inflateInternal. bind instead wraps a view already inflated
 * from that layout. The concrete subclass supplies both buttons through the protected constructor.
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
 * Binding of reader_create_voice_ask_pop (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderCreateVoiceAskPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Both buttons arrive already resolved by the subclass and are assigned once, since the fields
     * are final.
     */
    protected ReaderCreateVoiceAskPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static ReaderCreateVoiceAskPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderCreateVoiceAskPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderCreateVoiceAskPopBinding>inflateInternal(inflater, R.layout.reader_create_voice_ask_pop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ReaderCreateVoiceAskPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component and this layout's id to get the binding for a view already
     * inflated from reader_create_voice_ask_pop.
     */
    public static ReaderCreateVoiceAskPopBinding bind(@NonNull View view) {
        return (ReaderCreateVoiceAskPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_create_voice_ask_pop);
    }
}
