/*
 * Gives callers a typed binding for R.layout.reader_wx_submit_pop that exposes its two TextViews
 * as final fields, set once by the constructor from views the subclass has already found. The
 * inflate overloads all end in the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. Overloads without a
 * component use DataBindingUtil's default one.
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
 * Binding of reader_wx_submit_pop (generated form): confirm or cancel going on in WeChat.
 */
public abstract class ReaderWxSubmitPopBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the Impl's id table, the view with id btn_confirm.
     */
    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Filled from slot 2, the view with id btn_cancel.
     */
    @NonNull
    public final android.widget.TextView btnCancel;

    protected ReaderWxSubmitPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirm, android.widget.TextView btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public static ReaderWxSubmitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderWxSubmitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderWxSubmitPopBinding>inflateInternal(inflater, R.layout.reader_wx_submit_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderWxSubmitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderWxSubmitPopBinding bind(@NonNull View view) {
        // The cast holds only for a view from this layout.
        return (ReaderWxSubmitPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_wx_submit_pop);
    }
}
