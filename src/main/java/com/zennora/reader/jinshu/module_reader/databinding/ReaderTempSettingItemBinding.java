/*
 * Gives typed access to the reader_temp_setting_item layout and exposes two text views as final
 * fields. A subclass hands those views to the protected constructor. The static methods either
 * inflate the layout or bind an existing root, and return that subclass typed as this class. The
 * three inflate overloads differ only in which defaults they fill in before calling
 * ViewDataBinding.inflateInternal.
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
 * Binding of reader_temp_setting_item (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderTempSettingItemBinding extends ViewDataBinding {
    /**
     * NonNull and final: set once in the constructor and never replaced.
     */
    @NonNull
    public final android.widget.TextView tvTempFont;

    @NonNull
    public final android.widget.TextView tvTempSize;

    /**
     * tvTempFont comes before tvTempSize. Both are TextViews, so a swap would compile and go
     * unnoticed.
     */
    protected ReaderTempSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTempFont, android.widget.TextView tvTempSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTempFont = tvTempFont;
        this.tvTempSize = tvTempSize;
    }

    /**
     * Fills in the default component from DataBindingUtil and keeps the caller's parent and attach
     * choice.
     */
    @NonNull
    public static ReaderTempSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderTempSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderTempSettingItemBinding>inflateInternal(inflater, R.layout.reader_temp_setting_item, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the caller attaches the returned root itself.
     */
    @NonNull
    public static ReaderTempSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an inflated reader_temp_setting_item.
     */
    public static ReaderTempSettingItemBinding bind(@NonNull View view) {
        return (ReaderTempSettingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_temp_setting_item);
    }
}
