/*
 * Gives typed access to the single id'd view of the reader_layout_noise_detection layout, a text
 * view. A binding is obtained either by inflating that layout or by attaching to a view already
 * inflated from it. Every static entry point hands this layout's id to ViewDataBinding, which
 * builds the concrete subclass. The constructor only stores the view that subclass found.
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
 * Binding of reader_layout_noise_detection (generated form): the running text of the noise check and the making of the voice.
 */
public abstract class ReaderLayoutNoiseDetectionBinding extends ViewDataBinding {
    /**
     * The tv_noise_detection view, from slot 1 of the subclass's mapped array.
     */
    @NonNull
    public final android.widget.TextView tvNoiseDetection;

    /**
     * The subclass passes 0 as the local field count, so no field is observed.
     */
    protected ReaderLayoutNoiseDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvNoiseDetection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNoiseDetection = tvNoiseDetection;
    }

    /**
     * Uses the default component. attachToRoot true adds the inflated root to root; false lets
     * root supply only layout parameters.
     */
    @NonNull
    public static ReaderLayoutNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All overloads end here with this layout's id fixed.
     */
    @NonNull
    public static ReaderLayoutNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderLayoutNoiseDetectionBinding>inflateInternal(inflater, R.layout.reader_layout_noise_detection, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied until the view
     * is added to a container.
     */
    @NonNull
    public static ReaderLayoutNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root; a binding already attached to it is reused.
     */
    public static ReaderLayoutNoiseDetectionBinding bind(@NonNull View view) {
        return (ReaderLayoutNoiseDetectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_layout_noise_detection);
    }
}
