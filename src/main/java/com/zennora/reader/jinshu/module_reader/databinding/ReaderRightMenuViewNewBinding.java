/*
 * Holds the five id'd views of reader_right_menu_view_new and the factories that build or attach
 * its binding. The three-argument and one-argument inflate overloads both fall through to the
 * four-argument one. Only that overload lets a caller pass its own binding component, and bind
 * attaches to a view already inflated from the layout.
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
 * Binding of reader_right_menu_view_new (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderRightMenuViewNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthorAvatar;

    @NonNull
    public final android.widget.LinearLayout llListen;

    @NonNull
    public final android.widget.ImageView ivListen;

    @NonNull
    public final android.widget.TextView tvListen;

    @NonNull
    public final android.widget.TextView tvAudioTips;

    /**
     * Receives the five views in the order a subclass casts them from its bindings array, and
     * stores each once in a final field.
     */
    protected ReaderRightMenuViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAuthorAvatar, android.widget.LinearLayout llListen, android.widget.ImageView ivListen, android.widget.TextView tvListen, android.widget.TextView tvAudioTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorAvatar = ivAuthorAvatar;
        this.llListen = llListen;
        this.ivListen = ivListen;
        this.tvListen = tvListen;
        this.tvAudioTips = tvAudioTips;
    }

    @NonNull
    public static ReaderRightMenuViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderRightMenuViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes to inflateInternal as given; the shorter overloads supply the default
        // one.
        return ViewDataBinding.<ReaderRightMenuViewNewBinding>inflateInternal(inflater, R.layout.reader_right_menu_view_new, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderRightMenuViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent and no attaching.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderRightMenuViewNewBinding bind(@NonNull View view) {
        // The cast depends on the view having been inflated from this layout.
        return (ReaderRightMenuViewNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_right_menu_view_new);
    }
}
