/*
 * Base type for the voice trial-listen screen's binding. It holds eight view references, which a
 * subclass constructor fills in. Its static methods either inflate
 * reader_activity_voice_trial_listen or attach to a view already inflated from that layout. Every
 * inflate overload ends in the four-argument one, which hands the layout id to
 * ViewDataBinding.inflateInternal. bind passes the same id to ViewDataBinding.bind, so both paths
 * return the concrete binding for this layout, and the final fields are set once.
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
 * Binding of reader_activity_voice_trial_listen (generated form): the made voice to listen to: the text it reads, play/stop, and on to the book in it (edit, create), back and close.
 */
public abstract class ReaderActivityVoiceTrialListenBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View maskView;

    @NonNull
    public final android.widget.ImageView closeView;

    @NonNull
    public final android.widget.TextView backView;

    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.TextView audioTextView;

    @NonNull
    public final android.widget.ImageView playView;

    @NonNull
    public final android.widget.TextView editView;

    @NonNull
    public final android.widget.TextView createView;

    /**
     * Takes the views the subclass has already located and cast, in layout order, and stores them.
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field slots
     * from it.
     */
    protected ReaderActivityVoiceTrialListenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View maskView, android.widget.ImageView closeView, android.widget.TextView backView, android.widget.ImageView avatarView, android.widget.TextView audioTextView, android.widget.ImageView playView, android.widget.TextView editView, android.widget.TextView createView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.closeView = closeView;
        this.backView = backView;
        this.avatarView = avatarView;
        this.audioTextView = audioTextView;
        this.playView = playView;
        this.editView = editView;
        this.createView = createView;
    }

    @NonNull
    public static ReaderActivityVoiceTrialListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent kept by DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderActivityVoiceTrialListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which concrete binding inflateInternal returns; root and
        // attachToRoot act as in LayoutInflater.inflate.
        return ViewDataBinding.<ReaderActivityVoiceTrialListenBinding>inflateInternal(inflater, R.layout.reader_activity_voice_trial_listen, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderActivityVoiceTrialListenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent, and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderActivityVoiceTrialListenBinding bind(@NonNull View view) {
        // The cast holds for a view inflated from this layout, since the same layout id is passed
        // on.
        return (ReaderActivityVoiceTrialListenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_activity_voice_trial_listen);
    }
}
