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
 * Binding of reader_action_ai_create_result_wx (generated form): the poster with the WeChat code to go on with the voice, and back.
 */
public abstract class ReaderActionAiCreateResultWxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.FrameLayout posterLayout;

    @NonNull
    public final android.view.View qrcodeView;

    protected ReaderActionAiCreateResultWxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, android.widget.FrameLayout posterLayout, android.view.View qrcodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.posterLayout = posterLayout;
        this.qrcodeView = qrcodeView;
    }

    @NonNull
    public static ReaderActionAiCreateResultWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderActionAiCreateResultWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderActionAiCreateResultWxBinding>inflateInternal(inflater, R.layout.reader_action_ai_create_result_wx, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderActionAiCreateResultWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderActionAiCreateResultWxBinding bind(@NonNull View view) {
        return (ReaderActionAiCreateResultWxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_action_ai_create_result_wx);
    }
}
