/*
 * Gives typed access to a share-choice popup layout: a close icon and three text buttons, looked
 * up by id and passed in through the constructor. It declares no variables, so there is nothing to
 * bind, and any behaviour must be attached to these fields directly. Every inflate overload ends
 * in inflateInternal with reader_choose_share_way_pop, and bind casts the binding found for an
 * already inflated view.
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
 * Binding of reader_choose_share_way_pop (generated form): the ways to share a voice, and close.
 */
public abstract class ReaderChooseShareWayPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.TextView btnShareA;

    @NonNull
    public final android.widget.TextView btnShareB;

    @NonNull
    public final android.widget.TextView btnShareC;

    /**
     * The subclass passes the views already cast from its mapped array, in the order close, A, B,
     * C; swapping two arguments would swap the fields.
     */
    protected ReaderChooseShareWayPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.TextView btnShareA, android.widget.TextView btnShareB, android.widget.TextView btnShareC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnShareA = btnShareA;
        this.btnShareB = btnShareB;
        this.btnShareC = btnShareC;
    }

    @NonNull
    public static ReaderChooseShareWayPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChooseShareWayPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to its root, typed
        // as this class.
        return ViewDataBinding.<ReaderChooseShareWayPopBinding>inflateInternal(inflater, R.layout.reader_choose_share_way_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChooseShareWayPopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, for the caller to add.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChooseShareWayPopBinding bind(@NonNull View view) {
        return (ReaderChooseShareWayPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_choose_share_way_pop);
    }
}
