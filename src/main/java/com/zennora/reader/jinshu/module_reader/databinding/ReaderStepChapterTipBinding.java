/*
 * Gives typed access to the reader_step_chapter_tip layout and exposes its two text views as final
 * fields. A subclass passes those views to the protected constructor, which stores them after the
 * ViewDataBinding part is set up. The static inflate and bind methods return such a subclass for
 * this layout. Every inflate overload ends in the four-argument one, which hands the layout id to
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
 * Binding of reader_step_chapter_tip (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderStepChapterTipBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and marked NonNull, so callers can use it without a null check.
     */
    @NonNull
    public final android.widget.TextView tvChapterName;

    @NonNull
    public final android.widget.TextView tvChapterPercent;

    /**
     * The two text views arrive in the order name then percent and are stored in that same order.
     */
    protected ReaderStepChapterTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvChapterName, android.widget.TextView tvChapterPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChapterName = tvChapterName;
        this.tvChapterPercent = tvChapterPercent;
    }

    @NonNull
    public static ReaderStepChapterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderStepChapterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderStepChapterTipBinding>inflateInternal(inflater, R.layout.reader_step_chapter_tip, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument overload with a null parent and attachToRoot false, so the root
     * comes back unattached.
     */
    @NonNull
    public static ReaderStepChapterTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an inflated reader_step_chapter_tip, and the result is cast to this
     * type.
     */
    public static ReaderStepChapterTipBinding bind(@NonNull View view) {
        return (ReaderStepChapterTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_step_chapter_tip);
    }
}
