/*
 * Gives access to a binding for the reader_detail_card_4 layout. All three inflate overloads meet
 * in the four-argument one, which passes the layout id to ViewDataBinding.inflateInternal. bind
 * wraps a view already inflated from it.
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
 * Binding of reader_detail_card_4 (generated form): no view of it is looked up by id and it has no variables.
 */
public abstract class ReaderDetailCard4Binding extends ViewDataBinding {
    /**
     * Takes only the base-class arguments, since there are no views to store.
     */
    protected ReaderDetailCard4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReaderDetailCard4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderDetailCard4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderDetailCard4Binding>inflateInternal(inflater, R.layout.reader_detail_card_4, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderDetailCard4Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and does not attach, so the caller places the root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderDetailCard4Binding bind(@NonNull View view) {
        // Finds the binding for a reader_detail_card_4 view, using the default component.
        return (ReaderDetailCard4Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_detail_card_4);
    }
}
